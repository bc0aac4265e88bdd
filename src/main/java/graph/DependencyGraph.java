/*
 * Fires nodes in dependency order: a node fires once its incoming edges are satisfied, and firing
 * satisfies its outgoing edges in turn. Callers register nodes with addNode, connect them with the
 * three add*Edge methods, then call resolveAll to queue every registered node and fire whatever is
 * ready. Plain and conditional edges are satisfied by the firing node itself. Labeled edges wait
 * until markLabelResolved receives that same Label object, after which readiness is checked again.
 */
package graph;

import java.util.ArrayList;

public final class DependencyGraph {
    /**
     * Nodes registered through addNode; only these ever enter pending, so a node reached only
     * through edges never fires.
     */
    final ArrayList nodes = new ArrayList();
    /**
     * Nodes that have fired, in firing order; markLabelResolved scans only these.
     */
    final ArrayList resolved = new ArrayList();
    /**
     * Nodes waiting to fire, filled by resolveAll and drained by processReady.
     */
    final ArrayList pending = new ArrayList();

    /**
     * Directed dependency carrying at most one of a label or a condition; with neither, it can be
     * satisfied as soon as its source fires.
     */
    static class Edge {
        final Condition condition;
        final Label label;
        final Node from;
        final Node to;
        /**
         * 0 until satisfied, then 1; nothing in this class sets it back to 0.
         */
        int satisfied = 0;
        Edge(Node from, Node to) {
            this.from = from;
            this.to = to;
            this.label = null;
            this.condition = null;
        }

        Edge(Node from, Node to, Label label) {
            // A labeled edge needs a real label, because markLabelResolved matches edges by label
            // identity.
            if (label == null) {
                throw new IllegalArgumentException();
            }
            this.from = from;
            this.to = to;
            this.label = label;
            this.condition = null;
        }

        Edge(Node from, Node to, Condition condition) {
            // Same rule for conditions, since notifyOutgoing calls check on it.
            if (condition == null) {
                throw new IllegalArgumentException();
            }
            this.from = from;
            this.to = to;
            this.label = null;
            this.condition = condition;
        }

        /**
         * Uses the label text, else the condition text, else "auto"; for example, a plain edge
         * from a to b gives "[a -> b <auto>]".
         */
        public String toString() {
            Label l = this.label;
            String text;

            if (l != null) {
                text = l.text;
            } else {
                Condition cond = this.condition;
                if (cond != null) {
                    text = cond.text;
                } else {
                    text = "auto";
                }
            }

            return "[" + this.from.name + " -> " + this.to.name + " <" + text + ">]";
        }
    }

    /**
     * Identity token for labeled edges; two Labels with equal text still count as different.
     */
    public static class Label {
        final String text;
        public Label(String text) {
            this.text = text;
        }
    }

    /**
     * Evaluated only while the firing node scans its outgoing edges, after onFire, and not at all
     * for edges past the first satisfied one unless multiFire.
     */
    public static abstract class Condition {
        final String text;
        public Condition(String text) {
            this.text = text;
        }
        public abstract boolean check();
    }

    public static class Node {
        /**
         * 0 until the node fires, then 1; tryFire refuses a node at 1 and nothing here resets it,
         * so a node fires at most once.
         */
        int state = 0;
        /**
         * Count of outgoing edges this node has satisfied; markLabelResolved skips a node without
         * multiFire once this is above zero.
         */
        int satisfiedCount = 0;
        ArrayList incoming;
        ArrayList outgoing;
        final String name;
        /**
         * If false, the node satisfies at most one outgoing edge in total across notifyOutgoing
         * and markLabelResolved.
         */
        final boolean multiFire;
        /**
         * If true, the node waits for every incoming edge; otherwise it waits for any one.
         */
        final boolean requireAll;

        public Node(String name) {
            // Defaults to single-fire with all-of readiness.
            this(name, false, true);
        }

        public Node(String name, boolean multiFire, boolean requireAll) {
            this.name = name;
            this.multiFire = multiFire;
            this.requireAll = requireAll;
        }

        void addIncoming(Edge e) {
            if (this.incoming == null) {
                this.incoming = new ArrayList();
            }
            this.incoming.add(e);
        }

        void addOutgoing(Edge e) {
            if (this.outgoing == null) {
                this.outgoing = new ArrayList();
            }
            this.outgoing.add(e);
        }

        // Ready when all incoming edges are satisfied (requireAll) or at least one is.
        final boolean isReady() {
            ArrayList edges = this.incoming;
            // A node with no incoming edges is a root and is always ready.
            if (edges == null) {
                return true;
            }
            int i;
            Edge e;
            if (this.requireAll) {
                for (i = 0; i < edges.size(); i++) {
                    Edge e2 = (Edge)edges.get(i);
                    if (e2.satisfied != 1) {
                        return false;
                    }
                }
                return true;
            }
            // Any-of mode: for example, two incoming edges with only one satisfied is enough to be
            // ready.
            for (i = 0; i < edges.size(); i++) {
                e = (Edge)edges.get(i);
                if (e.satisfied == 1) {
                    return true;
                }
            }
            return false;
        }

        public void onFire() {
        }

        /**
         * Marks the node fired before calling onFire, then satisfies outgoing edges, so a
         * Condition checked afterwards sees the effects of onFire; returns whether it fired.
         */
        final boolean tryFire() {
            if (this.state != 1 && isReady()) {
                this.state = 1;
                onFire();
                notifyOutgoing();
                return true;
            }
            return false;
        }

        // Satisfies unlabeled outgoing edges whose condition holds; only the first unless multiFire.
        final void notifyOutgoing() {
            ArrayList outs = this.outgoing;
            if (outs != null) {
                for (int i = 0; i < outs.size(); i++) {
                    Edge e = (Edge)outs.get(i);
                    // Labeled edges are skipped here and wait for markLabelResolved.
                    if (e.label == null) {
                        Condition condition = e.condition;
                        if (condition == null || condition.check()) {
                            // Example: for conditions giving false, true, true without multiFire,
                            // only the second edge is satisfied and satisfiedCount becomes 1.
                            this.satisfiedCount = this.satisfiedCount + 1;
                            e.satisfied = 1;
                            if (!this.multiFire) {
                                break;
                            }

                        }
                    }
                }
            }
        }

        public String toString() {
            return "[" + this.name + " " + this.state + "]";
        }
    }

    public void addNode(Node n) {
        // Duplicates are detected with equals, which Node itself does not override, so the same
        // instance is kept once.
        if (!this.nodes.contains(n)) {
            this.nodes.add(n);
        }
    }

    /**
     * Registers the edge on both ends but adds neither node to nodes; each endpoint that should
     * fire needs addNode.
     */
    public void addEdge(Node from, Node to) {
        Edge e = new Edge(from, to);
        to.addIncoming(e);
        from.addOutgoing(e);
    }

    public void addConditionalEdge(Node from, Node to, Condition condition) {
        Edge e = new Edge(from, to, condition);
        to.addIncoming(e);
        from.addOutgoing(e);
    }

    public void addLabeledEdge(Node from, Node to, Label label) {
        Edge e = new Edge(from, to, label);
        to.addIncoming(e);
        from.addOutgoing(e);
    }

    /**
     * Scans only nodes that have already fired, so resolving a label before its source fires has
     * no lasting effect and must be repeated afterwards. Each matching unsatisfied edge is
     * satisfied, at most one per node unless multiFire.
     */
    public void markLabelResolved(Label label) {
        for (int i = 0; i < this.resolved.size(); i++) {
            Node n = (Node)this.resolved.get(i);
            ArrayList outs = n.outgoing;
            // A single-fire node that has already satisfied an edge is skipped.
            if (outs != null && (n.multiFire || n.satisfiedCount <= 0)) {
                for (int j = 0; j < outs.size(); j++) {
                    Edge e = (Edge)outs.get(j);
                    if (e.satisfied != 1 && e.label == label) {
                        e.satisfied = 1;
                        n.satisfiedCount = n.satisfiedCount + 1;
                        if (!n.multiFire) {
                            break;
                        }
                    }
                }
            }
        }
        // Newly satisfied edges may make pending nodes ready, so they are fired here.
        processReady();
    }

    // Fires pending nodes repeatedly until no further node becomes ready.
    void processReady() {
        boolean anyChanged;
        do {
            anyChanged = false;
            // Walks backwards so remove(i) shifts only entries already visited. Example: with A ->
            // B and pending [A, B], the first pass skips B and fires A, which satisfies A -> B.
            // The second pass fires B, and the third changes nothing and ends the loop.
            for (int i = this.pending.size() - 1; i >= 0; i--) {
                Node n = (Node)this.pending.get(i);
                if (n.tryFire()) {
                    this.pending.remove(i);
                    this.resolved.add(n);
                    anyChanged = true;
                }
            }
        } while (anyChanged);
    }

    /**
     * Nodes blocked by labeled edges, failing conditions or single-fire limits stay in pending
     * until markLabelResolved frees them.
     */
    public void resolveAll() {
        this.pending.addAll(this.nodes);
        processReady();
    }
}
