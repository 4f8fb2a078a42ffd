/* Stand-in for the host's SDK: includes a schema instance's XSI attributes. */
package com.talnoro.a3.a3utils.fieldexpander;

public interface IXSIInclusion {
}
