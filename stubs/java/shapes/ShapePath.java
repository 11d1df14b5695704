// Stand-in for Material ShapePath.
package shapes;

/**
 * Empty, unlike Material's ShapePath, which records lines and arcs.
 */
public class ShapePath {
}
