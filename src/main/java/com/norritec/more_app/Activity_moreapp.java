/*
 * Builds a list of apps grouped into named sections, shows it in a ListView and opens the market
 * details page of the app the user taps. onCreate reads the intent extras into englishOnly and
 * title. It then calls each add*Section method, which fills a fresh list through addApp and
 * appends its AppSection to the shared sections list only when that list is not empty. The call
 * order in onCreate is therefore the order of sections on screen. MoreAppAdapter and
 * MoreAppItemClickListener both read that same sections list, and both map a flat row index back
 * to a section and offset with AppSection.findPosition.
 */
package com.norritec.more_app;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

public class Activity_moreapp extends Activity {
	/**
	 * Holds the activity itself; the click listener uses it to start the market intent and to show
	 * its toast.
	 */
	Context context = this;
	MoreAppAdapter adapter = null;
	/**
	 * Read by addApp to filter entries, so onCreate must set it before any add*Section call.
	 */
	boolean englishOnly;
	String title = "";
	/**
	 * Written by MoreAppItemClickListener with the entry that was last tapped.
	 */
	AppEntry selectedApp;  //selected from item click listener
	/**
	 * Holds AppSection objects in display order; the adapter keeps this same list reference, so
	 * the rows it shows come from this list.
	 */
	ArrayList sections = new ArrayList();	//array of AppSection
	
	/**
	 *  Add app information to the list.
	 *  When only English apps are shown, apps not marked as English are skipped.
	 * @param al        The app array list
	 * @param bEnglish  True if the app is listed in the English version
	 * @param iconid    Icon bitmap resource ID
	 * @param title     App title
	 * @param desc      App description
	 * @param urlstring App package id
	 */
	public void addApp(ArrayList al,boolean bEnglish,int iconid,String title,String desc,String urlstring)
	{
		String urlPrefix = "market://details?id=";
		// In English-only mode an entry is kept only if bEnglish is true; otherwise every entry is
		// added.
		if (englishOnly==true)
		{
			if (bEnglish == true)
				al.add( new AppEntry(iconid,title,desc,urlPrefix + urlstring));
		}
		else
		{				
			al.add( new AppEntry(iconid,title,desc,urlPrefix + urlstring));			
		}	
	}
	

		
	 /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moreapp_activity_moreapp);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        ListView lv;
        
        Bundle b =  this.getIntent().getExtras();
        // Defaults to English-only when the activity is started without extras.
        englishOnly=true;
        if (b!=null)
        	englishOnly =  b.getBoolean("EN_APP");
        // The title is null when there are no extras or no TITLE key, and in both cases the string
        // resource below is used.
        title = (b!=null) ? b.getString("TITLE") : null;
        if (title==null)
        	title = this.getString( R.string.MOREAPP_MORE_APP);
        
        // These calls run after englishOnly is set, and their order decides the order of sections
        // in the list.
        addUtilitiesSection();
        addSportsSection();
        addDataSection();
        addFinanceSection();
        addElectronicsSection();
        addHongKongSection();
        addGameSection();
        addMathsSection();
        addMiscSection();
        
        
        lv = (ListView) findViewById(R.id.moreapp_lv);
        // The adapter is given the sections list itself, not a copy made here.
        adapter = new MoreAppAdapter(this, sections);
        lv.setAdapter(adapter);
        
        // The listener gets the activity so it can read sections and store selectedApp.
        lv.setOnItemClickListener( new MoreAppItemClickListener( this, lv) );
        this.setTitle(title);
    }
    
    
    public void addHongKongSection()
    {
    	AppSection as = new AppSection("\u9999\u6e2f");
    	ArrayList al = new ArrayList();
    	
    	// This is the only entry passed with bEnglish false, so in English-only mode this
    	// section's list stays empty and the section is not added.
    	this.addApp(al, false, R.drawable.moreapp_hkid72, "\u9999\u6e2f\u8eab\u4efd\u8b49\u9a57\u8a3c\u5668", "\u6aa2\u67e5\u9999\u6e2f\u8eab\u4efd\u8b49\u865f\u78bc\u662f\u5426\u6b63\u78ba", "com.example.hkidverifier");
    	as.setEntries(al);
        
    	// Empty sections are left out, so every section that is shown has a first row to carry its
    	// header.
    	if (al.size()!=0)
    	{
    		 sections.add(as);
    	}
    	
    }
    
    
    public void addDataSection()
    {
    	AppSection as = new AppSection("Data Logger");
    	ArrayList al = new ArrayList();
    	
    	// All three entries are marked English, so this section appears in both modes.
    	this.addApp(al, true, R.drawable.moreapp_gpsloggerlite72, "GPS Logger", "Log gps data into SD card", "com.example.gpsloggerlite");
    	this.addApp(al, true, R.drawable.moreapp_nmeatool72, "NMEA Tools", "Log raw NMEA sentences into SD card", "com.example.nmeapaserpro");
        this.addApp(al, true, R.drawable.moreapp_gsensordebug72, "G-Sensor Logger", "Log accelerometer data CSV file", "com.example.gsensor_debug");
        
        as.setEntries(al);
        if (al.size()!=0)
        {
        	 sections.add(as);
        }
    }
    
    public void addUtilitiesSection()
    {
    	AppSection as = new AppSection("Utilities");
        ArrayList al = new ArrayList();

        // Neither entry is filtered in English-only mode.
        this.addApp(al, true, R.drawable.moreapp_sesuredel, "Secure delete", "Delete files and make them UNRECOVERABLE", "com.example.securedelete");
        this.addApp(al, true, R.drawable.moreapp_cubetimer72, "Cube Timer", "Records the time for completion of Rubik 3x3x3, 4x4x4 etc.", "com.example.cubetimer");        
        
        as.setEntries(al);
        if (al.size()!=0)
        {
        	 sections.add(as);
        }
    }
    
    
    public void addElectronicsSection()
    {
    	AppSection as = new AppSection("Electronics");
        ArrayList al = new ArrayList();
        
        // Multi-line descriptions use \r\n breaks and bullet characters; the adapter sets the text
        // unchanged on the description view.
        this.addApp(al, true, R.drawable.moreapp_avr_tutorial,  "AVR Tutorial", "Generate C source code by a few clicks\r\n" + 
        		"\u2022 Support led, key switch, keypad, LCM, etc\r\n" + 
        		"\u2022 Fast timer, uart setting\r\n" + 
        		"\u2022 Pin conflict detection\r\n" 
        		, "com.example.atmega_tutoriallite");
        this.addApp(al, true, R.drawable.moreapp_timer_555,  "Timer 555 Calculator", "Calculate 555 astable and monostable circuit", "com.example.timer555calculator");
        this.addApp(al, true, R.drawable.moreapp_eecalculator,  "EE calculator", "Collection of basic electronic calculators\r\n" + 
        		"\u2022 Resistor in series / parallel\r\n" + 
        		"\u2022 Ratio R1/R2, voltage divider\r\n" + 
        		"\u2022 Ohm's Law calculation\r\n" + 
        		"\u2022 Star-delta conversion\r\n" + 
        		"\u2022 RC charging circuit\r\n" + 
        		"\u2022 RC, RL, LC Filter\r\n" + 
        		"\u2022 Timer 555 circuit\r\n" 
        		, "com.example.eecalculator");
        this.addApp(al, true, R.drawable.moreapp_8051studio,  "8051 Studio", "Generate C source code by a few clicks\r\n" + 
        		"\u2022 Support led, key switch, keypad, LCM, etc\r\n" + 
        		"\u2022 Fast timer 0,1 setting\r\n" + 
        		"\u2022 Pin conflict detection\r\n" 
        		, "com.example.C8051_studiopro");
        this.addApp(al, true, R.drawable.moreapp_8051,  "8051 tutorial", "21 projects with C source code\r\n" + 
        		"\u2022 8051 C language\r\n" + 
        		"\u2022 Baud calculator\r\n" + 
        		"\u2022 Auto generate C source code of timer mode 0,1,2\r\n" + 
        		"\u2022 Generate data pattern of 8x8 LED matrix\r\n" + 
        		"\u2022 21 projects including LED, buzzer, key switch, external interrupt, 7-segment display, 8x8 led matrix, timer (mode 0,1,2), 4x4 keypad, piano, serial debug monitor, 16x2 LCM, eeprom,etc\r\n"
        		, "com.example.C8051_tutorial");
        this.addApp(al, true, R.drawable.moreapp_regulator,  "Voltage Regulator", "• To find out resistors making a desired output voltage\r\n" + 
        		"• Calculate resistor values / output voltage\r\n" + 
        		"• Export result to CSV file\r\n" 
        		, "com.example.regulator");
        // This description uses a bare \n break instead of \r\n.
        this.addApp(al, true, R.drawable.moreapp_rccircuit,  "RC Circuit", "1.Calculate time constant by R and\n2. Calculate cutoff frequency by resistor and capacitor values" 
        		, "com.example.rccircuit");
         this.addApp(al, true, R.drawable.moreapp_lccircuit,  "LC Circuit", "Calculate resonant frequency by capacitor and inductor values" 
        		, "com.example.lccircuit");
        
        as.setEntries(al);
        if (al.size()!=0)
        {
        	 sections.add(as);
        }
    }
    
    public void addGameSection()
    {
    	AppSection as = new AppSection("Game");
    	ArrayList al = new ArrayList();
    	
    	// Both game entries are marked English, so the Game section is always added.
    	this.addApp(al, true, R.drawable.moreapp_puzzle65536, "65536", "Puzzle game", "com.example.number65536");
    	this.addApp(al, true, R.drawable.moreapp_2048, "2048 (5x5)", "Puzzle game", "com.example.number2048");
		as.setEntries(al);
        
    	if (al.size()!=0)
    	{
    		 sections.add(as);
    	}
    }
    
    
    public void addSportsSection()
    {
    	AppSection as = new AppSection("Sports");
    	ArrayList al = new ArrayList();
    	
    	// The entries follow the same pattern as the other sections: marked English and given a
    	// market package id.
    	this.addApp(al, true, R.drawable.moerapp_bowling, "My Bowling", "Record bowling score or pin location in database", "com.example.mybowling");
    	this.addApp(al, true, R.drawable.moreapp_archery, "Archery Score Keeper", "Keep track score of each session", "com.example.archery");
        
    	as.setEntries(al);
        
    	if (al.size()!=0)
    	{
    		 sections.add(as);
    	}
    }
    
    public void addMathsSection()
    {
    	AppSection as = new AppSection("Maths");
    	ArrayList al = new ArrayList();
    	
    	// These are three entries, all marked English, so the section is added in both modes.
    	this.addApp(al, true, R.drawable.moreapp_linearequation, "Linear Equations", "Solver linear equations", "com.example.linearequation");
    	this.addApp(al, true, R.drawable.moreapp_quadratic, "Quadratic Equations", "Solve quadratic equations showing real roots and complex roots", "com.example.quadratic");
    	this.addApp(al, true, R.drawable.moreapp_cubic_eq72, "Cubic Equations", "Solve cubic equations showing real roots and complex roots", "com.example.cubicequation");
        
    	as.setEntries(al);
        
    	if (al.size()!=0)
    	{
    		 sections.add(as);
    	}
    }
    
    
    public void addMiscSection()
    {
    	AppSection as = new AppSection("Misc.");
    	ArrayList al = new ArrayList();
    	
    	// This section comes last because addMiscSection is the last call in onCreate.
    	this.addApp(al, true, R.drawable.moreapp_sdrefresh72, "SD Refresh", "Refresh files in SDCard", "com.example.sdrefresh");
    	this.addApp(al, true, R.drawable.moreapp_creditcard72, "Credit Card Verifier", "To check validity of credit card number", "com.example.creditcardverifier");
        
    	as.setEntries(al);
        
    	if (al.size()!=0)
    	{
    		 sections.add(as);
    	}
    }
    
    public void addFinanceSection()
    {
    	AppSection as = new AppSection("Finance");
    	ArrayList al = new ArrayList();
    	
    	// This is the only entry of the Finance section; if it were filtered out, the whole
    	// section would be skipped.
    	this.addApp(al, true, R.drawable.moreapp_easyexpense, "Easy Expese", "• Keep tracks of income and expense\r\n" + 
    			"• Customize income and expense categories\r\n" + 
    			"• Report generation\r\n" + 
    			"• Export to CSV file\r\n" 
    			, "com.example.easyexpense");
        
    	as.setEntries(al);
        
    	if (al.size()!=0)
    	{
    		 sections.add(as);
    	}
    }
    
    
}
