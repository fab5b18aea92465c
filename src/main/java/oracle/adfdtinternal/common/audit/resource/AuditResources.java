/*
 * Serves the audit category strings and the internal-package-import rule strings as a list
 * resource bundle, and offers static helpers for reading them. getBundle loads the bundle through
 * ResourceBundle by this class's name, so locale subclasses such as the _en and _ja classes can be
 * chosen in its place. get and res read a string by key, and format fills in MessageFormat
 * placeholders. The key constants declared below serve both as the lookup keys for callers and as
 * the first column of contents.
 */
package oracle.adfdtinternal.common.audit.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * This class provides i18n RunTime support for the Audit Category and Audit
 * Rule string resources externalization.
 */
public class AuditResources extends ListResourceBundle
{
  /**
   * @return resource bundle
   */
  public static final ResourceBundle getBundle()
  {
    // The first call loads and caches the bundle for the default locale at that moment, and every
    // later call returns that same bundle even if the locale changes.
    if (instance == null)
    {
      instance = 
          ResourceBundle.getBundle(AuditResources.class.getName());
    }
    return instance;
  }

  /**
   * @param key
   * 
   * @return resource string
   */
  public static String get(String key)
  {
    // getString throws MissingResourceException when the key is found neither in the chosen bundle
    // nor in its parent chain.
    return getBundle().getString(key);
  }

  /**
   * @param key
   * 
   * @return resource string
   */
  public static String res(String key)
  {
    return get(key);
  }

  /**
   * @param key
   * @param arguments
   * 
   * @return formatted resource string
   */
  public static String format(String key, Object... arguments)
  {
    // For example, a pattern "Found {0}" with the argument "x" gives "Found x". None of the
    // current strings has a placeholder, so any arguments passed here are left unused.
    return MessageFormat.format(get(key), arguments);
  }


  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Holds null until the first call to getBundle.
   */
  private static ResourceBundle instance;

  /**
   * The keys are qualified with the class name, which lets this initializer refer to constants
   * that are declared further down.
   */
  static final Object[][] contents = { 
    // 01  
    {AuditResources.CATEGORY_ORACLE_ADF_JAVA_AUDIT_LABEL, "ADF Java Audit Rules"},

    // 02  
    {AuditResources.CATEGORY_ORACLE_ADF_JAVA_AUDIT_DESCRIPTION, "ADF specific rules for Java source files"}
    
    ,
    // 03
    {AuditResources.ADFJAVAAUDIT_INTERNAL_PACKAGE_IMPORT_LABEL, "Illegal internal package import. Please use public API."},

    // 04
    {AuditResources.ADFJAVAAUDIT_INTERNAL_PACKAGE_IMPORT_DESCRIPTION, "Illegal internal package import. Please use public API."},

    // 05
    {AuditResources.ADFJAVAAUDIT_INTERNAL_PACKAGE_IMPORT_TIP, "Illegal internal package import. Please use public API."},

    // 06
    {AuditResources.ADFJAVAAUDIT_INTERNAL_PACKAGE_IMPORT_MESSAGE, "Illegal internal package import. Please use public API."}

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
