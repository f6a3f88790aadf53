// Stand-in for Forge on the Minecraft 1.2.5 server: a block or item with its own texture file.
package forge;

public interface ITextureProvider {

    String getTextureFile();
}
