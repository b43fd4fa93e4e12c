/*
 * TreeCursor that moves forward through a node's next link and backward through its previous link.
 */
package unnamed;

public final class LeftChildSide<K, V> extends TreeCursor<K, V> {
    public LeftChildSide(TreeNode<K, V> node, TreeNode<K, V> start) {
        super(node, start);
    }

    @Override
    final TreeNode<K, V> forward(TreeNode<K, V> n) {
        return n.next;
    }

    @Override
    final TreeNode<K, V> backward(TreeNode<K, V> n) {
        return n.previous;
    }
}
