import java.applet.Applet;
import java.applet.AudioClip;

import netscape.javascript.JSObject;

public class PwNet extends Applet{
PwNetFrame g_frame;
 Thread g_tframe=null;
 JSObject win;
 AudioClip auNetLost;
 AudioClip auUpsLost;
 AudioClip auAcFail;
public void stop() {
  stopProc();
 }
public void start() {
	if(g_tframe==null){
		g_tframe=new Thread(g_frame);
		g_tframe.start();
	}
}

/**
 * Stops the polling thread first, then any clip still looping, judged by the frame's play flags.
 * The net-lost flag is cleared, so that the alarm loops again if the file is still lost on start().
 */
public void stopProc(){
	g_tframe.stop();
	g_tframe=null;
	if(g_frame.play_net_flag==true) auNetLost.stop();
	g_frame.play_net_flag=false;
	if(g_frame.play_ups_flag==true) auUpsLost.stop();
	if(g_frame.play_ac_flag==true) auAcFail.stop();
}
public void init() {
      try{
       win = JSObject.getWindow(this);
      }catch(Exception e){e.printStackTrace();}
      auNetLost = getAudioClip(getCodeBase(), "netlost.wav");
      g_frame = new PwNetFrame(this);
      g_tframe=new Thread(g_frame);
      g_tframe.start();
 }

}
