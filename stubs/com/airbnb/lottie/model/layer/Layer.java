// Stands in for Lottie's Layer: a layer's name and id.
package com.airbnb.lottie.model.layer;

public class Layer {
    public final String name;
    public final long id;

    public Layer(String name, long id) {
        this.name = name;
        this.id = id;
    }

    /** The layer's description, each line after the prefix. */
    public String a(String prefix) {
        return prefix + name + "\n";
    }
}
