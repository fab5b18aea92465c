package oracle.adfdtinternal.common.audit.metadata;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.adfdtinternal.common.audit.Utils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds metadata of auditing ADF Java classes and methods.
 * <br>
 * ADF auditing rules on Java public/internal classes can be customized by
 * adding a public hook with a java-audit-metadata element naming an XML
 * resource. An example for auditing internal classes only is as
 * follow:
 * <br>
 * <br>
 * The following ADF rules are fired on the accesses of all ADF and Trinidad
 * internal classes.
 * <br>
 * <tt>
 * &lt;java-audit-metadata xmlns="http://xmlns.oracle.com/adfdt/common/audit"&gt;<br/>
 *   &lt;package name="oracle"&gt;<br/>
 *     &lt;package name="*"/&gt;<br/>
 *     &lt;package name="adf"/&gt;<br/>
 *     &lt;package name="trinidad"/&gt;<br/>
 *   &lt;/package&gt;<br/>
 * &lt;/java-audit-metadata&gt;<br/>
 * </tt>
 */
public class JavaAuditMetadata {
  /**
   * Returns the singleton instance of this class
   */
  public static JavaAuditMetadata getInstance() {
    // Lazy creation without synchronization; two threads calling this for the first time could
    // each create an instance.
    if (_instance == null) {
      _instance = new JavaAuditMetadata();
    }

    return _instance;
  }

  /**
   * Updates audit metadata from the XML file
   * <p>
   * This method is called once for each XML resource that is
   * registered, so metadata from several resources is merged.
   * @param file   The XML resource name
   */
  public void updateFromFile(String file) {
    // A resource that is missing or fails to parse is skipped, leaving the existing metadata
    // unchanged.
    Document doc = getDocument(file);
    if (doc != null) {
      _processElement(doc.getDocumentElement(), _javaAuditElement);
    }
  }

  /**
   * Returns audit metadata for Java classes
   * @return JavaAuditElement Java classes audit metadata
   */
  public JavaAuditElement getJavaAuditElement() {
    return _javaAuditElement;
  }

  public static class JavaAuditElement extends AuditElement<PackageAuditElement> {
  }

  public static class PackageAuditElement extends AuditElement<PackageAuditElement> {
    public PackageAuditElement() {
    }

    public Collection<PackageAuditElement> getPackageAuditElements() {
      return getAuditElementMap().getAuditElements();
    }

    public Collection<ClassAuditElement> getClassAuditElements() {
      return _classAuditElementMap.getAuditElements();
    }

    public AuditElementMap<ClassAuditElement> getClassAuditElementMap() {
      return _classAuditElementMap;
    }

    public String getPublicName() {
      return _publicName;
    }

    public void setPublicName(String publicName) {
      // Blank or whitespace-only values are stored as null, so only real aliases match in the
      // analyzer.
      _publicName = publicName == null ? null : publicName.trim().isEmpty() ? null : publicName.trim();
    }

    public boolean isInternalRoot() {
      return _isInternalRoot;
    }

    public void setIsInternalRoot(boolean val) {
      _isInternalRoot = val;
    }

    public boolean isWildcard() {
      // Throws if the name was never set; elements built by the loader always have a name.
      return getName().equals("*");
    }

    private AuditElementMap<ClassAuditElement> _classAuditElementMap = new AuditElementMap<ClassAuditElement>();
    private String _publicName;
    private boolean _isInternalRoot = false;
  }

  public static class ClassAuditElement extends AuditElement<MethodAuditElement> {
  }

  public static class MethodAuditElement extends AuditElement {
  }

  private JavaAuditMetadata() {
  }

  /**
   * Recursively process an Element
   * @param  element The Element
   * @param  auditElement The output audit element
   */
  private void _processElement (Element element, AuditElement<PackageAuditElement> auditElement) {
    NodeList children = element.getChildNodes();
    for (int i = 0; i < children.getLength(); i++) {
      Node n = children.item(i);
      if (n instanceof Element) {
        Element child = (Element)n;
        String tagName = child.getTagName();
        if (tagName.equals(PACKAGE_ELEMENT)) {
          _processPackageElement(child, auditElement.getAuditElementMap());
        } else if (tagName.equals(CLASS_ELEMENT)) {
          // Classes directly under the document root have no package and are ignored.
          if (auditElement instanceof PackageAuditElement) {
            _processClassElement(child, (PackageAuditElement)auditElement);
          }
        } else if (tagName.equals(METHOD_ELEMENT)) {
          // Method elements are not processed.
        }
      }
    }
  }

  private void _processPackageElement (Element element, AuditElementMap<PackageAuditElement> auditMap) {
    // A dotted name such as "a.b" is expanded into nested package elements, and existing nodes are
    // reused so several resources merge.
    String[] packages = Utils.splitPackageName(element.getAttribute(NAME_ATTR));
    AuditElementMap<PackageAuditElement> currentAuditMap = auditMap;
    PackageAuditElement pkgAudit = null;
    for (String pkg : packages) {
      pkgAudit = currentAuditMap.getAuditElement(pkg);
      if (pkgAudit == null) {
        pkgAudit = new PackageAuditElement();
        pkgAudit.setName(pkg);
        currentAuditMap.addAuditElement(pkgAudit);
      }

      currentAuditMap = pkgAudit.getAuditElementMap();
    }

    // A later resource can set internalRoot but never clear it.
    if (Boolean.parseBoolean(element.getAttribute(INTERNAL_ROOT_ATTR))) {
      // An empty name attribute produces no tokens and leaves pkgAudit null, so this line or the
      // next would throw a NullPointerException.
      pkgAudit.setIsInternalRoot(true);
    }

    // Set only where the attribute is given, so a later package element without publicName keeps
    // an alias set earlier.
    if (element.hasAttribute(PUBLIC_NAME_ATTR)) {
      pkgAudit.setPublicName(element.getAttribute(PUBLIC_NAME_ATTR));
    }

    // Nested elements are attached under the deepest package created from the dotted name.
    _processElement(element, pkgAudit);
  }

  private void _processClassElement (Element element, PackageAuditElement pkgAudit) {
    String name = element.getAttribute(NAME_ATTR);

    AuditElementMap<ClassAuditElement> auditMap = pkgAudit.getClassAuditElementMap();

    // Duplicate class entries keep the first element that was added.
    if (!auditMap.hasAuditElement(name)) {
      ClassAuditElement classAudit = new ClassAuditElement();
      classAudit.setName(name);
      auditMap.addAuditElement(classAudit);
    }
  }

  private Document getDocument (String fileName) {
    InputStream is = getClass().getClassLoader().getResourceAsStream(fileName);
    if (is == null) {
      _LOGGER.warning("Audit metadata resource not found: " + fileName);
    } else {
      try {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // This must happen before newDocumentBuilder, because features are applied when the
        // builder is created.
        _disableExternalEntities(factory);
        DocumentBuilder builder = factory.newDocumentBuilder();
        return builder.parse(is);
      } catch (Exception e) {
        // Parse failures are only logged, and the method then returns null.
        _LOGGER.log(Level.WARNING, e.getMessage(), e);
      } finally {
        try {
          is.close();
        } catch (IOException e) {
        }
      }
    }

    return null;
  }

  /**
   * Turns off loading of external entities and DTDs where the parser supports it.
   */
  private static void _disableExternalEntities (DocumentBuilderFactory factory) {
    String[] features = {
      "http://xml.org/sax/features/external-general-entities",
      "http://xml.org/sax/features/external-parameter-entities",
      "http://apache.org/xml/features/nonvalidating/load-external-dtd"
    };
    for (String feature : features) {
      try {
        // Each feature is set separately, so one unsupported feature does not stop the others from
        // being applied.
        factory.setFeature(feature, false);
      } catch (ParserConfigurationException e) {
        // Feature not supported by this parser.
      }
    }
  }

  public Collection<PackageAuditElement> getPackageAuditElements() {
    return _javaAuditElement.getAuditElementMap().getAuditElements();
  }

  private JavaAuditElement _javaAuditElement = new JavaAuditElement();

  private static final String PACKAGE_ELEMENT = "package";
  private static final String CLASS_ELEMENT = "class";
  private static final String METHOD_ELEMENT = "method";
  private static final String NAME_ATTR = "name";
  private static final String INTERNAL_ROOT_ATTR = "internalRoot";
  private static final String PUBLIC_NAME_ATTR = "publicName";

  private static JavaAuditMetadata _instance;

  private static final Logger _LOGGER =
    Logger.getLogger(JavaAuditMetadata.class.getName());
}
