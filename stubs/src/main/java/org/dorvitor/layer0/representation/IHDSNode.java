// Stand-in of the host kernel's API, not the host: only the members that this project and the stand-in call.
package org.dorvitor.layer0.representation;

/** A tree node; its toString prints one node a line, "name: value", indented by depth. */
public interface IHDSNode {
}
