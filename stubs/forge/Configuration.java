// Stand-in for Forge on the Minecraft 1.2.5 server: a configuration file of categories of name=value.
package forge;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {

    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<String, Map<String, Property>>();

    public Configuration(File file) {
        this.file = file;
    }

    /** Reads the file, if there is one: "[category]" lines, then "name=value" lines. */
    public void load() {
        if (!file.exists()) {
            return;
        }
        try {
            String category = "general";
            for (String line : Files.readAllLines(file.toPath())) {
                line = line.trim();
                if (line.startsWith("[") && line.endsWith("]")) {
                    category = line.substring(1, line.length() - 1);
                } else if (line.indexOf('=') > 0) {
                    int eq = line.indexOf('=');
                    getOrCreateProperty(line.substring(0, eq), category, line.substring(eq + 1));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Can't read " + file, e);
        }
    }

    public void save() {
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            for (Map.Entry<String, Map<String, Property>> category : categories.entrySet()) {
                // Categories are written as [name] headers; Forge's own file puts each category in
                // braces, as name { ... }.
                out.println("[" + category.getKey() + "]");
                for (Map.Entry<String, Property> p : category.getValue().entrySet()) {
                    out.println(p.getKey() + "=" + p.getValue().value);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Can't write " + file, e);
        }
    }

    public Property getOrCreateProperty(String name, String category, String defaultValue) {
        Map<String, Property> properties = categories.computeIfAbsent(category, c -> new LinkedHashMap<String, Property>());
        Property property = properties.get(name);
        if (property == null) {
            property = new Property();
            property.value = defaultValue;
            properties.put(name, property);
        }
        return property;
    }

    public Property getOrCreateIntProperty(String name, String category, int defaultValue) {
        return getOrCreateProperty(name, category, Integer.toString(defaultValue));
    }

    public Property getOrCreateBooleanProperty(String name, String category, boolean defaultValue) {
        return getOrCreateProperty(name, category, Boolean.toString(defaultValue));
    }

    /**
     * This stub keeps the default id even when that block id is taken; Forge's version then
     * searches for a free block id.
     */
    public Property getOrCreateBlockIdProperty(String name, int defaultValue) {
        return getOrCreateIntProperty(name, "block", defaultValue);
    }
}
