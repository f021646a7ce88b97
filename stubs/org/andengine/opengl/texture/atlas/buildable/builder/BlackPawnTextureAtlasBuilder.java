/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Packs the sources, largest first, into a tree of free rectangles: each placed source splits
 * the rectangle it takes into itself and what is left beside or below it.
 */
public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas>
        implements ITextureAtlasBuilder<S, T> {
    private final int border, spacing, padding;

    public BlackPawnTextureAtlasBuilder(int pBorder, int pSpacing, int pPadding) {
        border = pBorder;
        spacing = pSpacing;
        padding = pPadding;
    }

    @Override
    public void build(T pTextureAtlas, List<S> pTextureAtlasSources) throws TextureAtlasBuilderException {
        List<S> sources = new ArrayList<>(pTextureAtlasSources);
        sources.sort((a, b) -> Integer.compare(Math.max(b.getTextureWidth(), b.getTextureHeight()),
                Math.max(a.getTextureWidth(), a.getTextureHeight())));
        // Every source takes its spacing on the right and below; the root gets room for the last.
        Node root = new Node(border, border, pTextureAtlas.getWidth() - 2 * border + spacing,
                pTextureAtlas.getHeight() - 2 * border + spacing);
        for (S source : sources) {
            Node node = root.insert(source.getTextureWidth() + 2 * padding + spacing,
                    source.getTextureHeight() + 2 * padding + spacing);
            if (node == null) {
                throw new TextureAtlasBuilderException("A source of " + source.getTextureWidth() + "x"
                        + source.getTextureHeight() + " does not fit the atlas.");
            }
            source.setTexturePosition(node.x + padding, node.y + padding);
        }
    }

    private static final class Node {
        private final int x, y, width, height;
        private Node first, second;
        private boolean taken;

        Node(int pX, int pY, int pWidth, int pHeight) {
            x = pX;
            y = pY;
            width = pWidth;
            height = pHeight;
        }

        Node insert(int pWidth, int pHeight) {
            if (first != null) {
                Node node = first.insert(pWidth, pHeight);
                return node != null ? node : second.insert(pWidth, pHeight);
            }
            if (taken || pWidth > width || pHeight > height) {
                return null;
            }
            if (pWidth == width && pHeight == height) {
                taken = true;
                return this;
            }
            if (width - pWidth > height - pHeight) {
                first = new Node(x, y, pWidth, height);
                second = new Node(x + pWidth, y, width - pWidth, height);
            } else {
                first = new Node(x, y, width, pHeight);
                second = new Node(x, y + pHeight, width, height - pHeight);
            }
            return first.insert(pWidth, pHeight);
        }
    }
}
