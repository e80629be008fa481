// Stand-in for Luban (top.zibin.luban), which no registry serves in the form the app calls:
// decides which paths get compressed (the others come back as they are).
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
