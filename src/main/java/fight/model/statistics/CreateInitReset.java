package fight.model.statistics;

//Strategy Interface for "statistics" or similar 
public interface CreateInitReset {	
	//Controls if the file already exists or not
	void controlFile();
	//Controls if a file has been created or not
	void createFile();
	//Initializes the targeted file to default values
	void initFile();
	//Resets the targeted file
	void reset();
}
