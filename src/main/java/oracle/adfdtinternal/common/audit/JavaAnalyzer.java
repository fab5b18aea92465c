/*
 * Reports imports that reach packages or classes marked internal in the shared audit metadata
 * tree, loaded by the extension hook. A package declaration is entered before its imports, so the
 * first enter method records the internal root that contains the source file's own package. The
 * import visitor then skips imports under that root and walks the metadata tree for all others.
 * Setting the system property to true turns both visitors off.
 */
package oracle.adfdtinternal.common.audit;

import java.util.Collection;

import oracle.adfdtinternal.common.audit.metadata.AuditElement;
import oracle.adfdtinternal.common.audit.metadata.JavaAuditMetadata;
import oracle.adfdtinternal.common.audit.metadata.JavaAuditMetadata.ClassAuditElement;
import oracle.adfdtinternal.common.audit.metadata.JavaAuditMetadata.JavaAuditElement;
import oracle.adfdtinternal.common.audit.metadata.JavaAuditMetadata.PackageAuditElement;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourcePackage;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.extension.ExtensionResource;

/**
 * Java Analyzer for ADF Audit Rules
 */
public class JavaAnalyzer extends Analyzer {
  public void enter(AuditContext ctx,
                    SourcePackage obj) {
    if (isDisabled) {
      return;
    }

    _matchInternalPackageRoot(obj.getName());
  }

  public void enter(AuditContext ctx,
                    SourceImport obj) {
    if (isDisabled) {
      return;
    }

    if (_checkInternalPackageImport(obj.getName())) {
      ctx.report(_internalPackageImport, obj);
    }
  }

  private void _matchInternalPackageRoot(String name) {
    if (_javaAudit.getAuditElementMap().getSize() == 0) {
      _internalPackageRoot = "";
    } else {
      // An empty tree leaves the root empty, so no import prefix is exempt.
      _internalPackageRoot = _matchInternalPackageRoot(Utils.splitPackageName(name), 0, _javaAudit, "");
    }
  }

  private boolean _checkInternalPackageImport(String name) {
    // Imports under the file's own internal root are never reported. For example, with root
    // "oracle.adf.", "oracle.adf.view.Foo" returns false without a tree walk.
    if (_javaAudit.getAuditElementMap().getSize() != 0
        && (_internalPackageRoot.isEmpty() || !name.startsWith(_internalPackageRoot))) {
      return _checkInternalPackageImport(Utils.splitPackageName(name), 0, _javaAudit);
    }

    return false;
  }

  /**
   * Segments match an entry's name or its public alias, but the root is built from entry names.
   * For example, package "oracle.adf.view" with entry adf marked internalRoot under oracle gives
   * "oracle.adf.".
   */
  private String _matchInternalPackageRoot(String[] packages, int index,
                                           AuditElement<PackageAuditElement> audit, String packageRoot) {
    Collection<PackageAuditElement> pkgAudits = audit.getAuditElements();
    if (packages.length == 0) {
      return "";
    }

    if (pkgAudits.size() == 0 || index == packages.length) {
      return packageRoot;
    }

    String pkgName = packages[index];
    for (PackageAuditElement pkgAudit : pkgAudits) {
      if (!pkgName.equals(pkgAudit.getName()) && !pkgName.equals(pkgAudit.getPublicName())) {
        continue;
      }

      String newPackageRoot = packageRoot + pkgAudit.getName() + ".";
      if (pkgAudit.isInternalRoot()) {
        return newPackageRoot;
      }

      String result = _matchInternalPackageRoot(packages, index + 1, pkgAudit, newPackageRoot);
      // A match that adds no deeper segment falls through, so a later sibling may still give a
      // longer root.
      if (result.length() > newPackageRoot.length()) {
        return result;
      }
    }

    return packageRoot;

  }

  /**
   * Walks one segment per level and returns true when the import lands on internal metadata.
   */
  private boolean _checkInternalPackageImport(String[] packages, int index,
                                              AuditElement<PackageAuditElement> audit) {
    if (packages.length == 0) {
      return false;
    }

    Collection<PackageAuditElement> pkgAudits = audit.getAuditElements();
    // The index>0 guard keeps the cast from reaching the top-level element, which is not a
    // PackageAuditElement.
    if ((index > 0) && (index == packages.length - 1)) {
      // The last item in a imported package is a class name.

      String className = packages[index];
      Collection<ClassAuditElement> classAudits =
        ((PackageAuditElement)audit).getClassAuditElements();
      // A package without class entries counts as all internal when it is a leaf. When it has
      // subpackages, it counts as internal only if one of them is a wildcard. For example,
      // "oracle.Foo" with oracle{*,adf} returns true.
      if (classAudits.size() == 0) {
        if (pkgAudits.size() > 0) {
	  for (PackageAuditElement pkgAudit : pkgAudits) {
            if (pkgAudit.isWildcard()) {
	      return true;
            }
          }

          return false;
        }

        return true;
      }

      if (className.equals("*")) {
        // Import all members of a class.
        return true;
      }

      for (ClassAuditElement classAudit : classAudits) {
        if (className.equals(classAudit.getName())) {
          return true;
        }
      }

      return false;
    }

    // No deeper entries means everything below this package is internal.
    if (pkgAudits.size() == 0) {
      return true;
    }

    if (index == packages.length) {
      return false;
    }

    String pkgName = packages[index];
    boolean seenWildcard = false;
    // Wildcards are skipped here, so a named child wins whatever its order. For example,
    // "oracle.jbo.Key" with oracle{*,adf} matches no name and returns true through the wildcard.
    for (PackageAuditElement pkgAudit : pkgAudits) {
      if (pkgAudit.isWildcard()) {
        seenWildcard = true;
        continue;
      }

      if (pkgName.equals(pkgAudit.getName())) {
        return _checkInternalPackageImport(packages, index + 1, pkgAudit);
      }
    }

    // A wildcard package entry matches any other package name.
    return seenWildcard;
  }

  private JavaAuditElement _javaAudit = JavaAuditMetadata.getInstance().getJavaAuditElement();
  @ExtensionResource("adfjavaaudit-internal-package-import")
  private Rule _internalPackageImport;
  /**
   * Stays empty until a package declaration is entered.
   */
  private String _internalPackageRoot = "";
  /**
   * Read once when the class loads, so later changes to the property have no effect.
   */
  private static boolean isDisabled =
    Boolean.parseBoolean(System.getProperty(ADFAuditConstants.DISABLE_ADF_JAVA_AUDIT_PROP));
}
