package oracle.adfdtinternal.common.audit.resource;

import java.util.ListResourceBundle;

/**
 * Texts of the extension's manifest, named there through its rsbundle attribute.
 */
public class ExtensionResources extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * This value is printed as the extension's name, and AuditJobsTest checks the exact text.
   */
  static final Object[][] contents = { 
    // 01
    {ExtensionResources.EXTENSION_NAME, "ADF Common Audit"}

  };

  // 01
  public static final String EXTENSION_NAME = "EXTENSION_NAME";

}
