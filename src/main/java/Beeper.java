import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Toggles a beeper from a form, after an ad has loaded. With no ad response, it shows an error
 * dialog and exits.
 */
public class Beeper extends MIDlet implements ActionListener {
	/** Exit */
	private Command exitCommand = new Command("Exit");
	/** Start/Stop */
	private Command startCommand = new Command("Start");
	/** About */
	private Command aboutCommand = new Command("About");
	/** Main form */
	private Form form;	
	/** Field to input interval */
	private TextField intervalField;
	/** UpdateThread */
	private UpdateThread updateThread = new UpdateThread(this);
	/** Beeper turned on/off
	 * True - beeper turned on.
	 * False - beeper turned off. */
	boolean running = false;
	/** Interval */
	int interval;
	/** Class for determining the device screen resolution. */
	private int speedClass; 
	/** Ad loader. */
	private AdLoader adLoader;
	/** Ad response. */
	private AdResponse adResponse;
	/** Click ad */
	private Command clickAdCommand = new Command("Click ad");
	/** Ad banner */
	private AdImage adImage;
	/** Ad text */
	private String adText;

	/**
	 * Ads
	 */
	public void Banner() {
		
		adLoader = new AdLoader(61462, speedClass, this);
		adResponse = adLoader.load();
		
		if (adResponse != null) {
			// The ad server provided ad data.
			if (adResponse.getData() != null) {
				// Ad case if an image
				if (adResponse.getType().equals("image")) {
					// An "image" response carries an Image; any other type is cast to String, so
					// the type must match the data.
					adImage = AdImage.fromImage((Image) adResponse.getData());
				// Ad case if a text
				} else {
					adText = (String) adResponse.getData();		
				}
			}
		}
	}
	
	
	
	
	/**
	 * If no Internet connection or the server is unavailable 
	 */
	public void nointernet() {
		MessageBody messageBody;
        messageBody = new MessageBody(1, 5, 0);        
        messageBody.setSelectable(false);
        messageBody.setText("No internet connection avilable");
        Dialog dialog;
        dialog = new Dialog("Error");
        dialog.setTransition(new Transition());
        dialog.setTimeout(Delay.millis(500));
        dialog.add("Center", messageBody);
        dialog.setPosition(0);
        dialog.setDuration(5000L);
        dialog.show(); 
        }
	
	
	/**
	 * First form 
	 */
	public void firstform() {
		// Create the form
		form = new Form("Beeper");
		// Create the label and the interval field
		Label label = new Label("Interval (sec):");
		intervalField = new TextField("");
		intervalField.setConstraints(2);
		intervalField.setInputMode("123");		
		intervalField.setEditable(true);
		// Set the layout
		form.setLayout(new FlowLayout(2));
		
		// Ad banner		
		if (adResponse.getData() != null) {
			// Only one of adImage and adText is set for a given response, so the other stays null
			// here.
			ImageItem image = 	new ImageItem(clickAdCommand);
			image.setImage(adImage);
			image.setLabel(adText);
		 	image.setLayout(4);		 	
		 	form.append(image);
		 	form.addCommand(clickAdCommand);
		 	}
			
		
		form.append(label); 
		form.append(intervalField);
		// Define the command property
		form.addCommand(exitCommand);
		form.addCommand(startCommand);
		form.addCommand(aboutCommand);
		form.setCommandListener(this);
		// Displays the form
		form.show();
		// Thread UpDateThread
		updateThread.start();
		// The priority is raised only after the thread has already started.
		updateThread.setPriority(Thread.MAX_PRIORITY);
	}	
	
	
	
	/**
	 * Initialize and run the midelet
	 */
	public void startApp() { 
		// On resume the form is already built and shown
		if (form != null) {
			return;
		}
		//Device Class
		Device.init(this);
		// Preset class device
		speedClass = 2;		
		// Read the file green.res
		try {
			// Each later test overrides the earlier one, so the highest threshold passed wins.
			// Height 240 gives 3, height 150 gives 1, and anything up to 119 keeps the preset 2.
			int h = Device.getInstance().getHeight();
			if (h > 119) {
				speedClass = 1;
				}
	        if (h > 167) {
	        	speedClass = 2;
	        	}
	        if (h > 215) {
	        	speedClass = 3;
	        	}
	        if (h > 299) {
	        	speedClass = 4;
	        	}
			Resource resource;
			// An IOException while loading is ignored and startup goes on without the cached
			// value.
			resource = Resource.load("/green.res");			
			// Only the value of the first key in the resource is cached.
			Cache.getInstance().add(resource.getValue(resource.getKeys()[0]));
			
		} catch(IOException e) {				
		}	
		
		
		// Running Ads module
		Banner();
 
		// firstform must not run without a response, since it reads adResponse directly.
		if (adResponse == null) {
			nointernet();
			destroyApp(false);
			notifyDestroyed();
			return;
		}
	
	firstform();
	
	}
	  

	
	/**
	 * Pause the shell 
	 */
	public void pauseApp() {
		
	}
	
	
	
	/**
	 * Release allocated resources
	 */
	public void destroyApp(boolean conditional) {
		// Any exception from release is ignored, so exit still reaches notifyDestroyed.
		try{
		adLoader.release();
		}catch(Exception e){
			
		}
	}
	
	
		
	/**
	 * Handling
	 */
public void actionPerformed(CommandEvent evt) {
	Command c = evt.getCommand();
	if (c == exitCommand) {
		destroyApp(false);
		notifyDestroyed();
	    }
	if (c == startCommand) {
		try {
			// Non-numeric text makes parseInt throw, and the catch leaves the on/off state
			// unchanged. Zero or negative values become 1 before toggling.
			interval = Integer.parseInt(intervalField.getText());
			if (interval <= 0) {
				interval = 1;
				intervalField.setText("1");
				}
			// Each press flips running, and the title and command label follow the new state.
			if  (running == true ) {
				running = false;
				form.setTitle("Beeper OFF");
				startCommand.setLabel("Start");
				}
			
			
			else {
				running = true;
				form.setTitle("Beeper ON");
				startCommand.setLabel("Stop");
				}
		} catch (Exception n) {
			}
	}
	
	if (c == clickAdCommand) {	
		
		adLoader.refresh();
		
	}
	if (c == aboutCommand) {
		    MessageBody messageBody;
	        messageBody = new MessageBody(1, 5, 0);        
	        messageBody.setSelectable(false);
	        messageBody.setText("Author:\nAlex Smith.\nbeeper.example\nauthor@beeper.example");
	        Dialog dialog;
	        dialog = new Dialog("About");
	        dialog.setTransition(new Transition());
	        dialog.setTimeout(Delay.millis(700));
	        dialog.add("Center", messageBody);
	        dialog.setPosition(0); 
	        dialog.setDuration(4000L);  
	        dialog.setPadding(10,10,10,10,true);
	        dialog.show();
	  }																
    }
}
