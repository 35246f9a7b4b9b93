// Stand-in of the host kernel's API, not the host: only the members that this project and the stand-in call.
package org.dorvitor.layer0.representation.impl;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.dorvitor.layer0.representation.IHDSNode;

public class HDSBuilder {
	private final Deque<Node> path = new ArrayDeque<>();
	private Node root;

	public void pushNode(String aName) {
		path.push((Node) addNode(aName, null));
	}

	public IHDSNode addNode(String aName, Object aValue) {
		Node node = new Node(aName, aValue);
		if (path.isEmpty()) {
			root = node;
		} else {
			path.peek().children.add(node);
		}
		return node;
	}

	public void popNode() {
		path.pop();
	}

	public IHDSNode getRoot() {
		return root;
	}

	private static class Node implements IHDSNode {
		private final String name;
		private final Object value;
		private final List<Node> children = new ArrayList<>();

		Node(String aName, Object aValue) {
			name = aName;
			value = aValue;
		}

		@Override
		public String toString() {
			return toString("");
		}

		private String toString(String aIndent) {
			StringBuilder text = new StringBuilder(aIndent + name + ":" + (value == null ? "" : " " + value));
			for (Node child : children) {
				text.append("\n").append(child.toString(aIndent + "  "));
			}
			return text.toString();
		}
	}
}
