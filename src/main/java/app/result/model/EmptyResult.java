/*
 * Result type with no fields beyond the empty ResultBase.
 */
package app.result.model;

public class EmptyResult extends ResultBase
{
}
