/*
 * Checks the message bundle: English text by default, through both get and format, and Japanese
 * text for a Japanese locale.
 */
package oracle.adfdtinternal.common.audit.resource;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

/**
 * The texts job: English texts in the default locale, Japanese ones for a Japanese locale.
 */
public class AuditResourcesTest {
  private static final String _ENGLISH = "Illegal internal package import. Please use public API.";

  @Test
  public void givesEnglishByDefaultAndJapaneseForJapanese() {
    assertEquals(_ENGLISH, AuditResources.get(AuditResources.ADFJAVAAUDIT_INTERNAL_PACKAGE_IMPORT_MESSAGE));
    // With no arguments, format yields the same text as get.
    assertEquals(_ENGLISH, AuditResources.format(AuditResources.ADFJAVAAUDIT_INTERNAL_PACKAGE_IMPORT_MESSAGE));
    // The locale is passed to getBundle directly, so the test never changes the JVM's default
    // locale.
    ResourceBundle ja = ResourceBundle.getBundle(AuditResources.class.getName(), Locale.JAPANESE);
    assertEquals("内部パッケージ・インポートが無効です。パブリックAPIを使用してください。",
                 ja.getString(AuditResources.ADFJAVAAUDIT_INTERNAL_PACKAGE_IMPORT_MESSAGE));
  }
}
