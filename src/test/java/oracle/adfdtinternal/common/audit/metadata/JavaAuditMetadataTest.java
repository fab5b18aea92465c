/*
 * Checks that two metadata resources merge into the same tree whichever is loaded first. A fresh
 * instance per order keeps one order's data from leaking into the other.
 */
package oracle.adfdtinternal.common.audit.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Constructor;

import oracle.adfdtinternal.common.audit.metadata.JavaAuditMetadata.PackageAuditElement;

import org.junit.Test;

/**
 * Merging of metadata resources: dotted names, internalRoot and publicName, in either order.
 */
public class JavaAuditMetadataTest {
  @Test
  public void mergesTwoResourcesTheSameInEitherOrder() throws Exception {
    for (String[] order : new String[][] { { "merge-a.xml", "merge-b.xml" }, { "merge-b.xml", "merge-a.xml" } }) {
      // A new instance made through the declared no-argument constructor, rather than the shared
      // one from getInstance.
      Constructor<JavaAuditMetadata> create = JavaAuditMetadata.class.getDeclaredConstructor();
      create.setAccessible(true);
      JavaAuditMetadata metadata = create.newInstance();
      for (String file : order) {
        metadata.updateFromFile(file);
      }
      PackageAuditElement oracle = metadata.getJavaAuditElement().getAuditElementMap().getAuditElement("oracle");
      // Exactly one child, so both files' adfinternal entries merged into one instead of being
      // duplicated.
      assertEquals(1, oracle.getAuditElementMap().getSize());
      PackageAuditElement internal = oracle.getAuditElementMap().getAuditElement("adfinternal");
      // The internal-root flag, public name and class list survive whichever file supplied them.
      assertTrue(internal.isInternalRoot());
      assertEquals("adfpub", internal.getPublicName());
      assertTrue(internal.getClassAuditElementMap().hasAuditElement("Helper"));
    }
  }
}
