/*
 * Runs the stub host's jobs from the tests. Two tests call AuditHost.main in this JVM with
 * standard output captured, and one starts a child JVM with the disable property set. They then
 * check the printed extension names, the package roots the hook loaded, and the import reports.
 * The metadata test reads the instance JavaAuditMetadata.getInstance returns, so it relies on _run
 * having run the manifest hooks first.
 */
package oracle.adfdtinternal.common.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import host.AuditHost;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import oracle.adfdtinternal.common.audit.metadata.AuditElement;
import oracle.adfdtinternal.common.audit.metadata.JavaAuditMetadata;

import org.junit.Test;

/**
 * The jobs as the stand-in host starts them: audit, the public hook, and the switch.
 */
public class AuditJobsTest {
  /**
   * The audited file; it declares package ext.internal.view, which decides which of its imports
   * count as outside its own root.
   */
  private static final String _FILE = "src/test/resources/Own.java";
  /**
   * Suffix the host prints after the file and import name, taken from the rule's message text.
   */
  private static final String _MESSAGE = ": Illegal internal package import. Please use public API.";

  @Test
  public void reportsInternalImportsOutsideTheFilesOwnRoot() throws Exception {
    // Expected: ext.lib.Tool and oracle.adf.model.Binding, outside the file's ext.internal root,
    // are reported, while the ext.internal import and java.util.List are not.
    String out = _run(_FILE);
    assertTrue(out.contains(_FILE + ": ext.lib.Tool" + _MESSAGE));
    assertTrue(out.contains(_FILE + ": oracle.adf.model.Binding" + _MESSAGE));
    assertFalse(out.contains("ext.internal.util.Helper"));
    assertFalse(out.contains("java.util.List"));
  }

  @Test
  public void loadsEveryExtensionsMetadataThroughTheHook() throws Exception {
    // With no file arguments the host only loads manifests, runs hooks and prints names and
    // category labels.
    String out = _run();
    assertTrue(out.contains("Extension: ADF Common Audit"));
    assertTrue(out.contains("Extension: Test Extension"));
    List<String> roots = new ArrayList<>();
    for (AuditElement<?> pkg : JavaAuditMetadata.getInstance().getPackageAuditElements()) {
      roots.add(pkg.getName());
    }
    // the second extension's resource loads after a missing and a broken one
    assertTrue(roots.contains("ext"));
    assertTrue(roots.contains("oracle"));
  }

  @Test
  public void reportsNothingWhenDisabled() throws Exception {
    Process host = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator
                                      + "java", "-cp", System.getProperty("java.class.path"),
                                      "-D" + ADFAuditConstants.DISABLE_ADF_JAVA_AUDIT_PROP + "=true",
                                      AuditHost.class.getName(), _FILE).redirectErrorStream(true).start();
    // Reading to the end before waitFor keeps the child from blocking on a full pipe; stderr is
    // merged into this stream.
    String out = new String(host.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    assertEquals(0, host.waitFor());
    // The category label still appears, so the manifests were loaded and only the reports are
    // switched off.
    assertTrue(out.contains("ADF Java Audit Rules"));
    assertFalse(out.contains(_MESSAGE));
  }

  /**
   * System.out is restored in finally, so a failing run does not leave later tests printing into
   * the buffer.
   */
  private static String _run(String... args) throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
    try {
      AuditHost.main(args);
    } finally {
      System.setOut(out);
    }
    return buffer.toString(StandardCharsets.UTF_8);
  }
}
