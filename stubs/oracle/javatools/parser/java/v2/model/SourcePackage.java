// Stand-in for the host IDE's Java parser model, written from how this project calls it.
package oracle.javatools.parser.java.v2.model;

/**
 * The package declaration of a Java source file.
 */
public interface SourcePackage {
  /**
   * Returns the dotted package name.
   */
  String getName();
}
