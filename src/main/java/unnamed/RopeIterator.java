/*
 * Walks the leaves of a rope of byte data from left to right and returns each leaf as an element.
 * A stack holds the interior nodes whose right subtrees are still pending. The first leaf is
 * returned even when it is empty, and empty leaves after it are skipped.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class RopeIterator implements Iterator
{
   public final ArrayDeque<RopeByteData> nodeStack;
   public LeafByteData currentLeaf;

   public RopeIterator(ByteData currentLeaf, final IteratorTag tag)
   {
      super();
      if (currentLeaf instanceof RopeByteData)
      {
         this.nodeStack = new ArrayDeque<>(((RopeByteData) currentLeaf).depth);
         this.nodeStack.push((RopeByteData) currentLeaf);
         // Descends along left children and pushes each interior node, so the first leaf is the
         // leftmost one and every pushed node still has its right side to visit.
         ByteData next = ((RopeByteData) currentLeaf).left;
         while (next instanceof RopeByteData)
         {
            final RopeByteData node = (RopeByteData) next;
            this.nodeStack.push(node);
            next = node.left;
         }
         currentLeaf = (LeafByteData) next;
      } else
      {
         // A leaf or null root needs no stack: a leaf is returned once, and a null root gives an
         // empty iterator.
         this.nodeStack = null;
      }
      this.currentLeaf = (LeafByteData) currentLeaf;
   }

   @Override
   public final boolean hasNext()
   {
      return currentLeaf != null;
   }

   @Override
   public final Object next()
   {
      final LeafByteData currentLeaf = this.currentLeaf;
      if (currentLeaf == null)
         throw new NoSuchElementException();
      LeafByteData leaf;
      do
      {
         // An absent or empty stack means the leaf about to be returned is the last one.
         if (nodeStack == null || nodeStack.isEmpty())
         {
            leaf = null;
         } else
         {
            ByteData next;
            // Pops the nearest pending node, moves to its right child and descends leftwards
            // again, pushing interior nodes on the way.
            for (next = nodeStack.pop().right; next instanceof RopeByteData; next = ((RopeByteData) next).left)
               nodeStack.push((RopeByteData) next);
            leaf = (LeafByteData) next;
         }
         if (leaf != null)
         {
            boolean empty = true;
            // An empty leaf loops on to the next pending node. For example, with a root R whose
            // left is A and whose right is an empty B, the first next pops R, skips B, finds the
            // stack empty and returns A, after which hasNext is false.
            if (leaf.size() != 0)
               empty = false;
            if (empty)
               continue;
         }
         break;
      } while (true);
      // The following leaf is found ahead of time, so hasNext is only a null check while the
      // previously held leaf is returned.
      this.currentLeaf = leaf;
      return currentLeaf;
   }

   @Override
   public final void remove()
   {
      throw new UnsupportedOperationException();
   }
}
