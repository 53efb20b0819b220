package smart.theme.std.stdream;

import java.io.Serializable;

/**
 * One wallpaper: its id in the section (1 to 30), the section type (1, 2 or 3) and the drawable
 * of its image. Serializable, since it travels to DetailActivity in a bundle.
 */
public class StdModelWallpaper implements Serializable {
    private int idWall;
    private int typeWall;
    private int imgWall;

    public StdModelWallpaper(int idWall, int typeWall, int imgWall) {
        this.idWall = idWall;
        this.typeWall = typeWall;
        this.imgWall = imgWall;
    }

    public int getIdWall() {
        return idWall;
    }

    public int getTypeWall() {
        return typeWall;
    }

    public int getImgWall() {
        return imgWall;
    }
}
