/* Stand-in for the host's SDK: the context of one decompile. */
package com.talnoro.a3.a3utils.nodeprocessing;

public class NodeDecompileContext {
}
