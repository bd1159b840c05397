// Stands for com.bumptech.glide.manager.RequestManagerTreeNode (wraps the one Glide hands to a RequestManager).
package d.e.a.o;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Set;

public final class m_2 implements RequestManagerTreeNode {
    private final RequestManagerTreeNode treeNode;

    public m_2(RequestManagerTreeNode treeNode) {
        this.treeNode = treeNode;
    }

    @Override
    public Set<RequestManager> getDescendants() {
        return treeNode.getDescendants();
    }
}
