/*
 * Supplies Japanese text for the same six keys. It extends ListResourceBundle directly rather than
 * AuditResources, so it gets no entries by inheritance, and ResourceBundle lookup falls back to
 * the base bundle for any key missing here. Its contents are keyed by the constants in
 * AuditResources, so its own matching constants further down are not used in the lookup and have
 * to keep the same values.
 */
package oracle.adfdtinternal.common.audit.resource;

import java.util.ListResourceBundle;

public class AuditResources_ja extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Two rows are written as Unicode escapes and four as literal Japanese text; the literal rows
   * only come out right when the compiler reads the source in its actual encoding. All four rule
   * keys share one message.
   */
  static final Object[][] contents = { 
    // 01  
    { AuditResources.CATEGORY_ORACLE_ADF_JAVA_AUDIT_LABEL,
      "ADF Java\u76e3\u67fb\u30eb\u30fc\u30eb" },

    // 02  
    { AuditResources.CATEGORY_ORACLE_ADF_JAVA_AUDIT_DESCRIPTION,
      "Java\u30bd\u30fc\u30b9\u30fb\u30d5\u30a1\u30a4\u30eb\u306eADF\u56fa\u6709\u306e\u30eb\u30fc\u30eb" } ,
    // 03
    { AuditResources.ADFJAVAAUDIT_INTERNAL_PACKAGE_IMPORT_LABEL,
      "内部パッケージ・インポートが無効です。パブリックAPIを使用してください。" },

    // 04
    { AuditResources.ADFJAVAAUDIT_INTERNAL_PACKAGE_IMPORT_DESCRIPTION,
      "内部パッケージ・インポートが無効です。パブリックAPIを使用してください。" },

    // 05
    { AuditResources.ADFJAVAAUDIT_INTERNAL_PACKAGE_IMPORT_TIP,
      "内部パッケージ・インポートが無効です。パブリックAPIを使用してください。" },

    // 06
    { AuditResources.ADFJAVAAUDIT_INTERNAL_PACKAGE_IMPORT_MESSAGE,
      "内部パッケージ・インポートが無効です。パブリックAPIを使用してください。" }

  };

  // 01
  public static final String CATEGORY_ORACLE_ADF_JAVA_AUDIT_LABEL = "category.oracle-adf-java-audit.label";

  // 02
  public static final String CATEGORY_ORACLE_ADF_JAVA_AUDIT_DESCRIPTION = "category.oracle-adf-java-audit.description";

  // 03
  public static final String ADFJAVAAUDIT_INTERNAL_PACKAGE_IMPORT_LABEL = 
    "adfjavaaudit-internal-package-import.label";

  // 04
  public static final String ADFJAVAAUDIT_INTERNAL_PACKAGE_IMPORT_DESCRIPTION = 
    "adfjavaaudit-internal-package-import.description";

  // 05
  public static final String ADFJAVAAUDIT_INTERNAL_PACKAGE_IMPORT_TIP = "adfjavaaudit-internal-package-import.tip";

  // 06
  public static final String ADFJAVAAUDIT_INTERNAL_PACKAGE_IMPORT_MESSAGE = 
    "adfjavaaudit-internal-package-import.message";

}
