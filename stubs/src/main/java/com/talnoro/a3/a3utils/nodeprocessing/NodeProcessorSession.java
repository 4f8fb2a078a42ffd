/* Stand-in for the host's SDK: the data of one compile session. */
package com.talnoro.a3.a3utils.nodeprocessing;

public class NodeProcessorSession {
}
