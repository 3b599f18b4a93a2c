/*
 * Empty public class; it declares no fields, constructors or methods.
 */
package app.net.stub;

public class NetworkPlaceholder {
}
