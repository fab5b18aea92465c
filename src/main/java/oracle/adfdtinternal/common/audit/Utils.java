package oracle.adfdtinternal.common.audit;

/**
 * Utility functions
 */
public class Utils {
  /**
   * Split a package name into tokens
   * @param  pkgName   Package name
   * @return String[]  Tokens of a package name
   */
  public static String[] splitPackageName (String pkgName) {
    // Null and empty input both give an empty array, which callers check for through length zero.
    if ((pkgName == null) || (pkgName.length() == 0)) {
      return EMPTY_ARRAY;
    }

    // Only the outer whitespace is trimmed; whitespace around the dots is kept inside the tokens.
    pkgName = pkgName.trim();

    return pkgName.split("\\.");
  }

  private static String[] EMPTY_ARRAY = new String[0];
}
