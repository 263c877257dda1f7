/*
 * Polls NpmStatus.dat under the applet's code base every five seconds and hands the parsed fields
 * to the page scripts updateOut, updateTTG and TimeChange through the applet's window object.
 * comm_flag records whether the connection opened. run() uses it with play_net_flag so the
 * net-lost clip starts looping once on loss and stops once on recovery. Closing the window passes
 * control to the applet's stopProc.
 */
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.DataInputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.StringTokenizer;

class PwNetFrame extends Frame implements Runnable{
	boolean init_flag=false;
	boolean comm_flag=true; //通信状态标志:true为通信正常,false为通信断开
	boolean play_net_flag=false;//网络中断时声音播放控制标示
	boolean play_ups_flag=false;//UPS
	boolean play_ac_flag=false;//交流电
	String clr_critical="#FF0000"; //Red
	String clr_warning="#FFFF00"; //Yellow
	String clr_normal="#00FF00"; //Lime
	String clr_disabled="#FFFFFF";
	String clr_unknow="#C0C0C0";//Silver
	URL url;
	URLConnection urlc;
	String color="";
  String msg[];   //传给页面脚本的参数
	PwNet myApp;    //父控制类
	PwNetEMD myEmd[]; //内部EMD对象
	String oldTime=null; //时间控制
  public void start() {
     run();
  }
  public PwNetFrame(PwNet paramApp) {
	myApp=paramApp;
  	msg=new String[12];
  	myEmd=new PwNetEMD[2];
  	for(int m=0;m<myEmd.length;m++){
  		//所控制的设备数目为2台
  		myEmd[m]=new PwNetEMD();
  	}
   addWindowListener(new WindowAdapter() {
//     点窗口上的叉号后就结束程序
    public void windowClosing(WindowEvent e) {
	stopProc();
  	dispose();
    }
   });
  }
  public void updatePara(){
  	int valueCount=0;
  	String dateTime = null;
  	DataInputStream dis=null;
	if(color!=null)
	{
  	try{
    	// Cleared before connecting, so a failure while opening the stream leaves it false, while
    	// a later parse failure leaves it true.
    	comm_flag=false;
    	url = new URL(myApp.getCodeBase(),"NpmStatus.dat");
//    连接服务器上的状态文件，若连接失败就转入catch程序段
    	urlc = url.openConnection();

//  不要将结果缓存到临时目录
    	urlc.setUseCaches(false);

//  以下从服务器中取出有关数据
    	dis = new DataInputStream(urlc.getInputStream());
    	comm_flag=true;
	// The first line is skipped; the first field of the second line says how many values the fifth
	// line holds, so "3,..." gives three updateTTG calls.
	String tmp = dis.readLine  ();
	tmp= dis.readLine  ();
	StringTokenizer mySt=new StringTokenizer(tmp,",");
    	tmp=mySt.nextToken();
	valueCount=Integer.parseInt(tmp);

	dateTime = dis.readLine  ();
	tmp = dis.readLine  ();
	mySt=new StringTokenizer(tmp,",");
	// The fourth line needs at least nine fields, or nextToken throws and the script calls are
	// skipped.
	msg[0]=mySt.nextToken();
	msg[1]=mySt.nextToken();
	msg[2]=mySt.nextToken();
	msg[3]=mySt.nextToken();
	msg[4]=mySt.nextToken();
	msg[5]=mySt.nextToken();
	msg[6]=mySt.nextToken();
	msg[7]=mySt.nextToken();
	msg[8]=mySt.nextToken();
//	发送数值到图片
     	myApp.win.call("updateOut",msg);

	tmp=dis.readLine();
	mySt=new StringTokenizer(tmp,",");
	for(int ii=0;ii<valueCount;ii++){
   			tmp=mySt.nextToken();
					// Only slots 0 and 1 are rewritten, so slots 2 to 8 still carry the fourth
					// line's values.
					msg[0]=Integer.toString(ii);
					msg[1]=tmp;
//	发送数值到图片
     	myApp.win.call("updateTTG",msg);
   	}
    	dis.close();

   	}
   	catch(Exception e){}
   	finally{try{if(dis!=null)dis.close();}catch(Exception e){}}
   	}
   	// Runs even after a failed read, sending a null time if the third line was not reached.
   	msg[0]=dateTime;
   	myApp.win.call("TimeChange",msg);
  }
	void stopProc(){
		myApp.stopProc();
	}
  public void run() {
   while(true) {
    try{
     	updatePara();
	 	if(comm_flag==false){
			if(play_net_flag==false){
				play_net_flag=true;
				myApp.auNetLost.loop();
			}
		}
		if(comm_flag==true){
			if(play_net_flag==true){
				play_net_flag=false;
				myApp.auNetLost.stop();
			}
		}
	 	// An exception from updatePara skips this sleep, so the loop polls again at once.
	 	Thread.sleep(5000);
  	}
   	catch(Exception e) { 	}
   }
  }
}
