// Stand-in for the host IDE's Java parser model, written from how this project calls it.
package oracle.javatools.parser.java.v2.model;

/**
 * An import declaration of a Java source file.
 */
public interface SourceImport {
  /**
   * Returns the dotted name as written, with a trailing ".*" for an on-demand import.
   */
  String getName();
}
