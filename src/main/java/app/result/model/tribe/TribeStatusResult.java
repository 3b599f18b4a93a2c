/*
 * Result type with no fields of its own beyond ResultBase.
 */
package app.result.model.tribe;

import app.result.model.ResultBase;

public class TribeStatusResult extends ResultBase {
}
