/* Stand-in for the host's SDK: the base of node processors. */
package com.talnoro.a3.a3utils.nodeprocessing.api;

public abstract class AbstractNodeProcessor implements INodeProcessor {
}
