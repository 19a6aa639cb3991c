/*
 * Holds a grid column and row and tests them against another pair.
 */
package uk.co.ixtaza.game.sprite;

public class Cell {
    public int col = 0;
    public int row = 0;

    public void setCell(int c, int r) {
        col = c;
        row = r;
    }

    public boolean isCell(int c, int r) {
        return col == c && row == r;
    }
}
