/* Stand-in for the 2D engine, which no registry serves: only what the game calls; it draws nothing. */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** One line of text; its size follows the font size and the text's length, up to its capacity. */
public class Text extends Entity {
    private final Font font;
    private final int charactersMaximum;
    private CharSequence text;

    public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
    }

    public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, pFont.getSize());
        font = pFont;
        charactersMaximum = pCharactersMaximum;
        setText(pText);
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence pText) {
        if (pText.length() > charactersMaximum) {
            throw new IllegalArgumentException("Text '" + pText + "' exceeds " + charactersMaximum + " characters");
        }
        text = pText;
        // Width is estimated as 0.6 times the font size per character; the engine measures the
        // font's glyphs.
        width = 0.6f * font.getSize() * pText.length();
    }
}
