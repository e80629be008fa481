// Stand-in for Luban (top.zibin.luban), which no registry serves in the form the app calls:
// names the compressed file made from a source path.
package top.zibin.luban;

public interface OnRenameListener {
    String rename(String filePath);
}
