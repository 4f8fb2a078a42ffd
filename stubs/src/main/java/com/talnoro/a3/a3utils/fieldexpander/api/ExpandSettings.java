/* Stand-in for the host's SDK: the settings of one expand. */
package com.talnoro.a3.a3utils.fieldexpander.api;

public class ExpandSettings {
}
