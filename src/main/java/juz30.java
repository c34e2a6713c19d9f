/*
 * A MIDlet that shows a list of surah names, each with the same icon, and opens a form with a
 * picture and the text of the chosen entry. The list and the forms share one CommandListener, and
 * commandAction tells the cases apart by source and command. Choosing a list entry maps its index
 * to a numbered text resource that readText loads. Help loads help.txt into an alert, Back returns
 * to the list, and Exit shuts the MIDlet down.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

public class juz30 extends MIDlet implements CommandListener {

    private List list;
    private Command exitCommand, backCommand, helpCommand;
    private String [] surahNames;
    private Display display;
    private Alert serviceAlert;
    private Alert helpAlert;

    public Image icon;

    public juz30() {
//Creation of Menu

        try {icon = Image.createImage("/new2.png");        } catch(Exception e) {        System.err.println("Msg: " + e.toString());        }

        // A List built with an image array needs that array to be the same length as the names
        // array, so the one icon is repeated once per name.
        Image images[] = new Image[]{icon,icon,icon,icon,icon,icon,icon,icon,icon,icon,icon,icon,icon,icon,icon,icon,icon,icon,icon,icon,icon,icon,icon,icon,icon,icon,icon,icon,icon,icon,icon,icon,icon,icon,icon,icon,icon};

        surahNames = new String[]{"An-Naas","Al-Falaq","Al-Ikhlas","Al-Masad","An-Nashr","Al-Kafirun","Al-Kautsar","Al-Ma'un","Quraisy","Al-Fiil","Al-Humazah","Al-'Ashr","At-Takatsur","Al-Qari'ah","Al-Adiyat","Az-Zalzalah","Al-Bayyinah","Al-Qadar","Al-'Alaq","At-Tin","Al-Insyirah","Ad-Dhuha","Al-Lail","Asy-Syams","Al-Balad","Al-Fajr","Al-Ghasiyah","Al-A'la","At-Thariq","Al-Buruuj","Al-Insyiqaq","Al-Muthafifin","Al-Infithaar","At-Takwiir","'Abasa","An-Naziaat","An-Naba"};

        // IMPLICIT means a selection is reported to commandAction as List.SELECT_COMMAND, with no
        // separate select command to add.
        list = new List("Tarjamah Al-Quran Juz 30", List.IMPLICIT, surahNames, images);

//Creation of Menu Command and alerts

        exitCommand = new Command("Exit", Command.EXIT, 1);
        backCommand = new Command("Back", Command.BACK, 1);
        helpCommand = new Command("Help", Command.BACK, 1);
        serviceAlert = new Alert("Service Return", null, null, AlertType.INFO);
        // With no timeout, the alert stays on screen until the user dismisses it.
        serviceAlert.setTimeout(Alert.FOREVER);
        Image newImage = null;
        try {newImage = Image.createImage("/new.png");        } catch(Exception e) {        System.err.println("Msg: " + e.toString());        }



        list.addCommand(helpCommand);
        list.addCommand(exitCommand);

        list.setCommandListener(this);
        display = Display.getDisplay(this);
    }


    /**
     * This runs at first launch and again after every resume, so it always brings back the list.
     */
    public final void startApp() {
        display.setCurrent(list);
    }
//Application Start

    public final void pauseApp() {}
//Pause Application

    public final void destroyApp(boolean unconditional) {
        list = null;
        exitCommand = null;
        display = null;
    }
//Destroy
    /*
     * The startApp() and destroyApp(boolean unconditional )
     * methods move the MIDlet to the Active and Destroyed states
     */
    public final void commandAction(Command command, Displayable d) {
        // The same handler serves the list and every detail form, so selection is recognised only
        // when it comes from the list itself.
        if (d == list && command == List.SELECT_COMMAND ) {

    Form f = new Form(surahNames[list.getSelectedIndex()]);

            f.addCommand(backCommand);
            f.addCommand(exitCommand);

            Image i = null;
            f.setCommandListener(this);

          try {i = Image.createImage("/img.png");} catch(Exception e)
          { System.err.println("Msg: " + e.toString());}

          ImageItem item = new ImageItem(null, i,
                               ImageItem.LAYOUT_CENTER, null);

          f.append(item);

          // List starts at surah 114, so the file number counts down from there
          String text = readText((114 - list.getSelectedIndex()) + ".txt");

          // As an example of the file number, index 0 (An-Naas) reads 114.txt and index 36
          // (An-Naba) reads 78.txt.
          f.append( new StringItem(surahNames[list.getSelectedIndex()]+"\n", text));

    Display.getDisplay(this).setCurrent(f);
        } else {
            if (command == exitCommand) {
                // notifyDestroyed does not call destroyApp, so cleanup is run by hand first.
                destroyApp(true);
                notifyDestroyed();
            }
            else if (command == backCommand) {
                Display.getDisplay(this).setCurrent(list);
            } else if (command == helpCommand) {
                // The alert is rebuilt on each Help, and once dismissed the display returns to
                // whatever screen was showing before it.
                helpAlert = new Alert("Panduan", readText("help.txt"), null, AlertType.INFO);
                helpAlert.setTimeout(Alert.FOREVER);
            Display.getDisplay(this).setCurrent(helpAlert);
            }
        }

    }

    /**
     * Each byte becomes one char, so the text is taken as single-byte characters with no charset
     * decoding. The method returns null if reading fails.
     */
    private String readText(String file)
    {
      // Construct the input stream
      InputStream is = getClass().getResourceAsStream(file);
      try
      {
        // Read the file's text byte by byte
        int red;
        int indebug = 0;
        StringBuffer b = new StringBuffer();
        while ((red = is.read()) != -1)
                {b.append((char) red);
                indebug = indebug+1;
                }
        return b.toString();

      }
      catch (Exception err)
      {
       System.out.println("Unable to create stream");
      }
      finally
      {
        // Runs after a successful return and after a failure alike, and any error from closing is
        // ignored.
        try {is.close();} catch(Exception e) {}
      }
      // Only reached when reading threw, so callers get null instead of text.
      return null;
    }

}
