/*
 * Empty base type shared by the result models; it declares nothing.
 */
package app.result.model;

public class ResultBase
{
}
