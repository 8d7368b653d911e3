// Stand-in for Minecraft's text: a string with an optional formatting.
package net.minecraft;

public class class_2561 {
    private final String text;
    private final class_124 formatting;

    private class_2561(String text, class_124 formatting) {
        this.text = text;
        this.formatting = formatting;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, null);
    }

    public static class_2561 method_43473() {
        return method_43470("");
    }

    /**
     * This returns a copy, whereas Minecraft's formatted changes the text and returns it.
     */
    public class_2561 method_27692(class_124 formatting) {
        return new class_2561(text, formatting);
    }

    @Override
    public String toString() {
        return formatting == null ? text : text + " (" + formatting + ")";
    }
}
