// Stand-in for the game's chat component: a literal or a translation key with arguments, then
// appended parts; the key is resolved when the text is read.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.locale.Language;

public final class Component {
    /**
     * Only %s and %% are read, unlike the game, which also takes numbered arguments such as %1$s.
     */
    private static final Pattern ARGUMENT = Pattern.compile("%([s%])");

    private final String text;
    // Null for a literal.
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static Component literal(String text) {
        return new Component(text, null);
    }

    public static Component empty() {
        return literal("");
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public Component copy() {
        Component copy = new Component(text, args);
        copy.siblings.addAll(siblings);
        return copy;
    }

    public Component append(String literal) {
        return append(literal(literal));
    }

    public Component append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getString() {
        StringBuilder out = new StringBuilder();
        if (args == null) {
            out.append(text);
        } else {
            Matcher matcher = ARGUMENT.matcher(Language.getOrDefault(text));
            int next = 0;
            while (matcher.find()) {
                String value = "%";
                if (matcher.group(1).equals("s")) {
                    // A missing argument becomes empty text here, where the game shows the format
                    // string unfilled instead.
                    Object arg = next < args.length ? args[next++] : "";
                    value = arg instanceof Component component ? component.getString() : String.valueOf(arg);
                }
                matcher.appendReplacement(out, Matcher.quoteReplacement(value));
            }
            matcher.appendTail(out);
        }
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }
}
