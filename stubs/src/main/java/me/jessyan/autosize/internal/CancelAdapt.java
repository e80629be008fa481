// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: the marker an
// activity or fragment carries to keep the system's own density (no screen adaptation). No
// adaptation runs in this build, so every screen keeps it.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
