// Stand-in for the host IDE: does the host's part for this extension and no more. It reads every
// META-INF/extension.xml on the class path, runs the hooks that they bind, and audits the imports of
// the Java files named on its command line with the registered analyzers.
package host;

import com.sun.source.tree.CompilationUnitTree;
import com.sun.source.tree.ImportTree;
import com.sun.source.util.JavacTask;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.ide.extension.ElementName;
import javax.ide.extension.ElementVisitor;
import javax.tools.JavaCompiler;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourcePackage;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.extension.ExtensionResource;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Starts the audit: {@code java -cp target/classes host.AuditHost File.java...}
 */
public class AuditHost {
  /**
   * Loads the extensions on the class path, then audits each Java file named in args.
   */
  public static void main(String[] args) throws Exception {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    List<Element> manifests = new ArrayList<>();
    for (URL url : Collections.list(AuditHost.class.getClassLoader().getResources(_MANIFEST))) {
      try (InputStream in = url.openStream()) {
        manifests.add(factory.newDocumentBuilder().parse(in).getDocumentElement());
      }
    }

    Map<ElementName, ElementVisitor> handlers = new HashMap<>();
    for (Element handler : _elements(manifests, "hook-handler")) {
      handlers.put(new ElementName(handler.getAttribute("namespace"), handler.getAttribute("tag-name")),
                   (ElementVisitor)_create(handler.getAttribute("handler-class")));
    }

    for (Element manifest : manifests) {
      Element name = (Element)manifest.getElementsByTagNameNS(_EXTENSION_NS, "name").item(0);
      String text = name.getTextContent().trim();
      if (!name.getAttribute("rsbundle").isEmpty() && text.startsWith("${") && text.endsWith("}")) {
        text = ResourceBundle.getBundle(name.getAttribute("rsbundle")).getString(text.substring(2, text.length() - 1));
      }
      System.out.println("Extension: " + text);
      for (Element hooks : _elements(List.of(manifest), "hooks")) {
        for (Element hook : _children(hooks)) {
          if (handlers.containsKey(_name(hook))) {
            _visit(handlers.get(_name(hook)), hook);
          }
        }
      }
    }

    Map<String, Rule> rules = new HashMap<>();
    Map<String, String> messages = new HashMap<>();
    List<String> analyzers = new ArrayList<>();
    for (Element audit : _elements(manifests, "audit-hook")) {
      ResourceBundle texts = ResourceBundle.getBundle(audit.getAttribute("rsbundle"));
      for (Element category : _elements(List.of(audit), "category")) {
        System.out.println(texts.getString("category." + category.getAttribute("id") + ".label"));
      }
      for (Element rule : _elements(List.of(audit), "rule")) {
        rules.put(rule.getAttribute("id"), new Rule(rule.getAttribute("id")));
        messages.put(rule.getAttribute("id"), texts.getString(rule.getAttribute("id") + ".message"));
      }
      for (Element analyzer : _elements(List.of(audit), "analyzer")) {
        analyzers.add(analyzer.getAttribute("class"));
      }
    }

    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    StandardJavaFileManager files = javac.getStandardFileManager(null, null, null);
    for (String file : args) {
      // The stub parses with the JDK compiler instead of the host's Java parser and passes
      // analyzers only package and import names, wrapped as one-method lambdas.
      JavacTask task = (JavacTask)javac.getTask(null, files, null, null, null, files.getJavaFileObjects(file));
      // Reports go to standard output, not to the host's audit results; the cast assumes every
      // reported node is an import.
      AuditContext ctx = (rule, node) ->
        System.out.println(file + ": " + ((SourceImport)node).getName() + ": " + messages.get(rule.getId()));
      for (CompilationUnitTree unit : task.parse()) {
        for (String analyzerClass : analyzers) {
          Object analyzer = _create(analyzerClass);
          for (Field field : analyzer.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(ExtensionResource.class)) {
              field.setAccessible(true);
              field.set(analyzer, rules.get(field.getAnnotation(ExtensionResource.class).value()));
            }
          }
          if (unit.getPackageName() != null) {
            String pkg = unit.getPackageName().toString();
            _enter(analyzer, ctx, (SourcePackage)() -> pkg);
          }
          for (ImportTree imp : unit.getImports()) {
            String name = imp.getQualifiedIdentifier().toString();
            _enter(analyzer, ctx, (SourceImport)() -> name);
          }
        }
      }
    }
  }

  /**
   * Calls the visitor's start, each child with a registered visitor in turn, then its end.
   */
  private static void _visit(ElementVisitor visitor, Element element) {
    Map<ElementName, ElementVisitor> children = new HashMap<>();
    visitor.start(children::put);
    for (Element child : _children(element)) {
      if (children.containsKey(_name(child))) {
        _visit(children.get(_name(child)), child);
      }
    }
    visitor.end(() -> element.getTextContent().trim());
  }

  /**
   * Calls each enter method of the analyzer whose second parameter takes the node, as the audit does.
   */
  private static void _enter(Object analyzer, AuditContext ctx, Object node) throws Exception {
    for (Method method : analyzer.getClass().getMethods()) {
      if (method.getName().equals("enter") && method.getParameterCount() == 2
          && method.getParameterTypes()[1].isInstance(node)) {
        method.invoke(analyzer, ctx, node);
      }
    }
  }

  private static Object _create(String className) throws Exception {
    return Class.forName(className).getDeclaredConstructor().newInstance();
  }

  private static ElementName _name(Element element) {
    return new ElementName(element.getNamespaceURI(), element.getLocalName());
  }

  private static List<Element> _elements(List<Element> roots, String localName) {
    List<Element> found = new ArrayList<>();
    for (Element root : roots) {
      NodeList nodes = root.getElementsByTagNameNS("*", localName);
      for (int i = 0; i < nodes.getLength(); i++) {
        found.add((Element)nodes.item(i));
      }
    }
    return found;
  }

  private static List<Element> _children(Element parent) {
    List<Element> found = new ArrayList<>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) {
        found.add((Element)n);
      }
    }
    return found;
  }

  private static final String _MANIFEST = "META-INF/extension.xml";
  private static final String _EXTENSION_NS = "http://jcp.org/jsr/198/extension-manifest";
}
