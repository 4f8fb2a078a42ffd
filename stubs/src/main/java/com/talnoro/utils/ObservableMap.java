/* Stand-in for the host's SDK: context information that an editor may watch. */
package com.talnoro.utils;

public class ObservableMap {
}
