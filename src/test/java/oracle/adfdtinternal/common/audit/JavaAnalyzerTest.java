/*
 * Checks which imports JavaAnalyzer reports against the metadata loaded once from rules-audit.xml.
 * Each check feeds one package node and then one import node through a context that only records
 * whether report was called.
 */
package oracle.adfdtinternal.common.audit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import oracle.adfdtinternal.common.audit.metadata.JavaAuditMetadata;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourcePackage;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules that decide which imports JavaAnalyzer reports, on the metadata in rules-audit.xml.
 */
public class JavaAnalyzerTest {
  @BeforeClass
  public static void loadMetadata() {
    // Loaded once into the shared instance; every test below reads the same metadata.
    JavaAuditMetadata.getInstance().updateFromFile("rules-audit.xml");
  }

  @Test
  public void wildcardPackageCoversOtherNamesAndClasses() {
    // Expected: names at any depth under acme.any are reported, while a class directly in acme or
    // an unlisted package is not.
    assertTrue(_reported("x", "acme.any.other.X"));
    assertTrue(_reported("x", "acme.any.X"));
    assertFalse(_reported("x", "acme.X"));
    assertFalse(_reported("x", "acme.nope.X"));
  }

  @Test
  public void listedClassesAndOnDemandImports() {
    // Only listed classes are reported, and an on-demand import of the package counts as reaching
    // them.
    assertTrue(_reported("x", "acme.lib.Secret"));
    assertFalse(_reported("x", "acme.lib.Open"));
    assertTrue(_reported("x", "acme.lib.*"));
  }

  @Test
  public void publicNameLeadsToTheInternalRoot() {
    // From a package under acme.pub an acme.internal import passes; from any other package it is
    // reported.
    assertFalse(_reported("acme.pub.view", "acme.internal.x.Y"));
    assertTrue(_reported("acme.other", "acme.internal.x.Y"));
  }

  private static boolean _reported(String pkg, String imp) {
    // An array, because the lambdas cannot assign a local variable.
    boolean[] reported = { false };
    JavaAnalyzer analyzer = new JavaAnalyzer();
    // The package goes in first, as the host sends it, so the analyzer knows the importing package
    // before it sees the import.
    analyzer.enter((rule, node) -> reported[0] = true, (SourcePackage)() -> pkg);
    analyzer.enter((rule, node) -> reported[0] = true, (SourceImport)() -> imp);
    return reported[0];
  }
}
