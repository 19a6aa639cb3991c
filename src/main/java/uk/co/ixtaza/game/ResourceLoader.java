/*
 * Reads two text assets, ccf.dat and logo.dat under a given folder, into shared static line lists,
 * and computes an MD5 hex string for any asset. Each list is cleared before reading, so it holds
 * only the latest load. checksums keeps fixed 32-digit hex strings under size-like keys, the same
 * length computeMd5 returns on success; nothing here compares them.
 */
package uk.co.ixtaza.game;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Hashtable;

import uk.co.ixtaza.framework.Game;

public class ResourceLoader
{
  /**
   * Filled by loadCcf; when reading fails, fixed three-line contents replace it.
   */
  public static ArrayList<String> ccfLines = new ArrayList<String>();
  public static ArrayList<String> logoLines = new ArrayList<String>();
  public static Hashtable<String, String> checksums = new Hashtable<String, String>();

  public static void loadCcf(Game game, String path)
  {
    InputStream stream = null;
    BufferedReader bufferedReader = null;
    InputStreamReader reader = null;
    ccfLines.clear();
    try
    {
      // A null stream makes the InputStreamReader constructor throw NullPointerException, which
      // the second handler below catches.
      stream = game.getFileIO().readAsset(path + "/ccf.dat");
      reader = new InputStreamReader(stream);
      bufferedReader = new BufferedReader(reader);
      while (true)
      {
        String line = bufferedReader.readLine();
        if (line == null)
          break;
        ccfLines.add(line);
      }
    }
    catch (IOException e)
    {
      ccfLines.clear();
      ccfLines.add("AA");
      ccfLines.add("BB");
      ccfLines.add("CC");
    }
    catch (NullPointerException e)
    {
      ccfLines.clear();
      ccfLines.add("AABB");
      ccfLines.add("CCDD");
      ccfLines.add("EEFF");
    }
    finally
    {
      // Each close is attempted on its own, so a failure closing one layer does not skip the
      // others.
      if (bufferedReader != null)
        try
        {
          bufferedReader.close();
        }
        catch (IOException e)
        {
        }
      if (reader != null)
        try
        {
          reader.close();
        }
        catch (IOException e)
        {
        }
      if (stream != null)
        try
        {
          stream.close();
        }
        catch (IOException e)
        {
        }
    }
  }

  /**
   * Reads logo.dat line by line in the same way loadCcf reads ccf.dat, filling logoLines.
   */
  public static void loadLogo(Game game, String path)
  {
    InputStream stream = null;
    BufferedReader bufferedReader = null;
    InputStreamReader reader = null;
    logoLines.clear();
    try
    {
      stream = game.getFileIO().readAsset(path + "/logo.dat");
      reader = new InputStreamReader(stream);
      bufferedReader = new BufferedReader(reader);
      while (true)
      {
        String line = bufferedReader.readLine();
        if (line == null)
          break;
        logoLines.add(line);
      }
    }
    catch (IOException e)
    {
      ccfLines.clear();
      ccfLines.add("AA");
      ccfLines.add("BB");
      ccfLines.add("CC");
    }
    catch (NullPointerException e)
    {
      ccfLines.clear();
      ccfLines.add("AABB");
      ccfLines.add("CCDD");
      ccfLines.add("EEFF");
    }
    finally
    {
      if (bufferedReader != null)
        try
        {
          bufferedReader.close();
        }
        catch (IOException e)
        {
        }
      if (reader != null)
        try
        {
          reader.close();
        }
        catch (IOException e)
        {
        }
      if (stream != null)
        try
        {
          stream.close();
        }
        catch (IOException e)
        {
        }
    }
  }

  public static String computeMd5(Game game, String path)
  {
    InputStream stream = null;
    MessageDigest digest = null;
    int read = 0;
    byte[] buffer = new byte[1024];
    byte[] hash;
    String hex;
    try
    {
      // MD5 is an algorithm every Java platform must provide, so this lookup is not expected to
      // fail.
      MessageDigest instance = MessageDigest.getInstance("MD5");
      stream = game.getFileIO().readAsset(path);
      do
      {
        // read returns -1 at end of stream; a read of 0 bytes just loops again.
        read = stream.read(buffer);
        if (read > 0)
          instance.update(buffer, 0, read);
      }
      while (read != -1);
      // only a completely read file yields a digest
      digest = instance;
    }
    catch (NoSuchAlgorithmException e)
    {
    }
    catch (IOException e)
    {
    }
    catch (NullPointerException e)
    {
    }
    finally
    {
      if (stream != null)
        try
        {
          stream.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
    }
    // A 16-byte MD5 digest gives 32 hex digits; the 6-byte fallback gives 12.
    if (digest != null)
      hash = digest.digest();
    else
    {
      // fallback bytes "ABCDEF"
      hash = new byte[6];
      for (int j = 0; j < hash.length; ++j)
        hash[j] = ((byte)(65 + j));
    }
    hex = "";
    for (int index = 0; index < hash.length; ++index)
      hex = hex + Integer.toString((hash[index] & 0xFF) + 256, 16).substring(1);
    return hex;
  }

  static
  {
    // Each value is 32 hex digits, matching the length computeMd5 returns after a complete read.
    checksums.put("small", "0b6e670c4cfd4c6970f2fc41d6ba0c15");
    checksums.put("medium", "b978e4e1f19b1557a177ca241d4d89fd");
    checksums.put("large", "b18e70bf7f31e09a8e6c77bff3a6b700");
    checksums.put("small_l", "cb6871cb702d850483622f7205137c8c");
    checksums.put("medium_l", "b5fac82b3319930e39f67103d26a0a97");
  }
}
