/*
 * Holds an undirected adjacency matrix over a fixed number of relations and reports whether a
 * depth-first walk from one relation reaches them all. Edges are set with makeEdge or removed with
 * deleteEdge before dfs is called, and a weight of zero means no edge.
 */
package com.zenlenex.libraries.QueryGraphLibrary;

/**
 * Checks with a depth-first search whether all relations of the query graph are connected.
 */
public class Connectivity_DFS {
    private int[][] adjacency;

    public Connectivity_DFS(int relations) {
        adjacency = new int[relations][relations];
    }

    public void makeEdge(int a, int b, int weight) {
        adjacency[a][b] = weight;
        adjacency[b][a] = weight;
    }

    public void deleteEdge(int a, int b) {
        makeEdge(a, b, 0);
    }

    public String dfs(int start) {
        boolean[] visited = new boolean[adjacency.length];
        int reached = visit(start, visited);
        if (reached == adjacency.length) {
            return "Graph is connected";
        }
        return "Graph is not connected: " + reached + " of " + adjacency.length + " relations reached";
    }

    /**
     * Returns how many relations this call newly marks, itself included; e.g. on the path 0-1-2
     * starting at 0 it returns 1+1+1 = 3.
     */
    private int visit(int relation, boolean[] visited) {
        visited[relation] = true;
        int reached = 1;
        for (int next = 0; next < adjacency.length; next++) {
            if (adjacency[relation][next] != 0 && !visited[next]) {
                reached += visit(next, visited);
            }
        }
        return reached;
    }
}
