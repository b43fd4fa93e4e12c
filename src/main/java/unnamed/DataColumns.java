/*
 * Holds one shared array of three column names, named as a query projection.
 */
package unnamed;

public interface DataColumns {
    String[] PROJECTION = {"data3", "data2", "mimetype"};
}
