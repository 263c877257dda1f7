/**
 * Keeps the last reported name, value and state for one device's temperature, humidity and two
 * alarm inputs. Each setter stores its arguments and returns 1 if any of them differed from what
 * was stored before, or 0 if all matched.
 */
public class PwNetEMD{
	String device_name=null;
	String device_type=null;
	String temp_name=null;
	String humi_name=null;
	String alarm1_name=null;
	String alarm2_name=null;
	int temp_value=0;
	int temp_state=0;
	int humi_value=0;
	int humi_state=0;
	int alarm1_state=0;
	int alarm2_state=0;
	int set_device(String dname,String dtype){
		int ret=0;
		// The comparison calls equals on the argument, so a null name throws; a stored null never
		// matches, so the first call always returns 1.
		if(dname.equals(device_name)==false) ret=1;
		device_name=dname;
		if(dtype.equals(device_type)==false) ret=1;
		device_type=dtype;
		return ret;
	}
	int set_temp(String tname,int tv, int ts) {
		int ret=0;
		if(tname.equals(temp_name)==false) ret=1;
		temp_name=tname;
		if(tv!=temp_value) ret=1;
		temp_value=tv;
		if(ts!=temp_state) ret=1;
		temp_state=ts;
		return ret;
	}
	int set_alarm1(String aname,int as){
		int ret=0;
		if(aname.equals(alarm1_name)==false) ret=1;
		alarm1_name=aname;
		if(as!=alarm1_state) ret=1;
		alarm1_state=as;
		return ret;
	}
	int set_alarm2(String aname,int as){
		int ret=0;
		if(aname.equals(alarm2_name)==false) ret=1;
		alarm2_name=aname;
		if(as!=alarm2_state) ret=1;
		alarm2_state=as;
		return ret;
	}
	int set_humidity(String hname,int hv,int hs){
		int ret=0;
		if(hname.equals(humi_name)==false) ret=1;
		humi_name=hname;
		if(hv!=humi_value) ret=1;
		humi_value=hv;
		if(hs!=humi_state) ret=1;
		humi_state=hs;
		return ret;
	}
}
