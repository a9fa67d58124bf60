package fight.view.menus;

import fight.controller.selections.MainController;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**This class contains two panels (Exit, TypeOfBattle)  which were real small to have a class for
 * each one of them.
 *
 */
public class StartAdditionalPanels {

    /** This panel contains the two exit options that the users have(exit game; to login panel).
     *
     */
    public static class Exit extends JPanel {

        /**
         * Generated
         */
        private static final long serialVersionUID = -5022489881345942691L;
        /**
         * Shared by the label so that both exit options read at the same text size; the buttons
         * keep the default font.
         */
        private static final int FONT_SIZE = 15;
        private JButton exitGame;
        private JButton toLoginPanel;
        //main controller
        private MainController controller;

        /** Creates the exit panel
         *
         * @param controller the main controller
         */
        public Exit(MainController controller) {
            setLayout(new BorderLayout());
            this.controller = controller;
            // Order matters: setPanel adds the buttons to a panel, so they must already exist or a
            // null component would be added.
            setButtons();
            setPanel();
        }

        /** Creates the two buttons.
         */
        private void setButtons() {
            //exit button
            exitGame = new JButton("Exit Game");
            // The action command, not the button text, is what the controller receives, so
            // renaming the label is harmless but changing "Exit Game" here must be matched in the
            // controller.
            exitGame.setActionCommand("Exit Game");
            // Listeners are attached while the buttons are built, which is why the controller must
            // be assigned before setButtons runs.
            exitGame.addActionListener(controller);
            exitGame.setPreferredSize(new Dimension(170, 30));
            //to login button
            toLoginPanel = new JButton("Return to Login screen");
            // "To Login" differs from the visible text, so the controller has to match on this
            // exact string.
            toLoginPanel.setActionCommand("To Login");
            toLoginPanel.addActionListener(controller);
            toLoginPanel.setPreferredSize(new Dimension(170, 30));
        }

        /** Set the components of the panel
         *
         */
        private void setPanel() {
            //upper label
            JLabel choose = new JLabel("Choose an option below: ");
            choose.setFont(new Font(null, Font.ITALIC, FONT_SIZE));
            choose.setHorizontalAlignment(SwingConstants.CENTER);
            add(choose, BorderLayout.NORTH);
            //buttons
            JPanel buttonsPanel = new JPanel();
            // The login option is added first, so it sits to the left of the exit button in the
            // default flow layout.
            buttonsPanel.add(toLoginPanel);
            buttonsPanel.add(exitGame);
            add(buttonsPanel, BorderLayout.CENTER);
        }

    }

    /** The main panel that contains the components for choosing the type of the battle you want to play.
     *
     */
    public static class TypeOfBattle extends JPanel {

        /**
         * Generated
         */
        private static final long serialVersionUID = 6107159985749773140L;
        private static final int FONT_SIZE = 15;
        private JButton playerVSplayer;
        private JButton playerVSCPU;
        private JLabel title;
        private JLabel selected;
        private JLabel typeOfBattle;
        private JLabel description;
        //main controller
        private MainController controller;

        /** Creates the main panel.
         *
         * @param controller the main controller
         */
        public TypeOfBattle(MainController controller) {
            setLayout(new BorderLayout());
            this.controller = controller;
            setLabels();
            setButtons();
            setPanel();
        }

        /** Sets the labels.
         *
         */
        private void setLabels() {
            //upper label
            title = new JLabel("Choose the type of battle you want to play: ");
            // A null font name asks for the default logical font family, so only the style and
            // size are fixed here.
            title.setFont(new Font(null, Font.ITALIC, FONT_SIZE));
            title.setHorizontalAlignment(SwingConstants.CENTER);
            //one more label
            selected = new JLabel("Selected: ");
            //last two labels
            typeOfBattle = new JLabel("PL1 VS PL2 ");
            // One point larger than the other labels so that the selected mode stands out.
            typeOfBattle.setFont(new Font(null, Font.BOLD | Font.ITALIC, FONT_SIZE + 1));
            typeOfBattle.setForeground(Color.BLUE);
            description = new JLabel("Fight against another human enemy!");
            // If this font family is not installed, Java substitutes a default font, so the look
            // varies by machine.
            description.setFont(new Font("Aharoni", Font.ITALIC, FONT_SIZE));
            description.setForeground(Color.BLUE);
            description.setHorizontalAlignment(SwingConstants.CENTER);
        }

        /** Sets the two buttons.
         */
        private void setButtons() {
            //first button
            playerVSplayer = new JButton("Player VS Player");
            // The controller tells the two modes apart by "1VS1" and "1VSCPU"; these strings must
            // stay in step with it.
            playerVSplayer.setActionCommand("1VS1");
            playerVSplayer.addActionListener(controller);
            playerVSplayer.setPreferredSize(new Dimension(130, 25));
            //second button
            playerVSCPU = new JButton("Player VS CPU");
            playerVSCPU.setActionCommand("1VSCPU");
            playerVSCPU.addActionListener(controller);
            playerVSCPU.setPreferredSize(new Dimension(130, 25));
        }

        /** Sets the proper layout to every component of the panel.
         */
        private void setPanel() {
            //creating the upper components
            JPanel typeOfBattle = new JPanel(new GridBagLayout());
            GridBagConstraints attitude = new GridBagConstraints();
            attitude.insets = new Insets(5, 3, 5, 3);
            // The title spans both columns so that it sits centred over the two buttons in the row
            // below.
            attitude.gridwidth = 2;
            typeOfBattle.add(title, attitude);
            attitude.gridwidth = 1;
            // Leaving gridx at RELATIVE puts the two buttons side by side in row 1.
            attitude.gridy = 1;
            typeOfBattle.add(playerVSplayer, attitude);
            typeOfBattle.add(playerVSCPU, attitude);
            add(typeOfBattle, BorderLayout.NORTH);
            //creating the center
            JPanel selectedValue = new JPanel();
            selectedValue.add(selected);
            // this.typeOfBattle is the label field; the unqualified name above is the local panel
            // that shadows it.
            selectedValue.add(this.typeOfBattle);
            add(selectedValue, BorderLayout.CENTER);
            //creating the south
            add(description, BorderLayout.SOUTH);
        }

        /** Changes the last two labels depending on the game mode(player vs player; player vs AI).
         *
         * @param cpu the flag that determines if the game mode is player vs AI
         */
        public void changeTypeOfBattleLabel(boolean cpu) {
            // Both branches set text and colour together, so the label and the description always
            // show the same mode; the texts match the initial ones set in setLabels.
            if (cpu) {
                typeOfBattle.setText("PL1 VS CPU ");
                typeOfBattle.setForeground(Color.RED);
                description.setText("Fight against the Artificial Intelligence!");
                description.setForeground(Color.RED);
            } else {
                typeOfBattle.setText("PL1 VS PL2 ");
                typeOfBattle.setForeground(Color.BLUE);
                description.setText("Fight against another human enemy!");
                description.setForeground(Color.BLUE);
            }
        }

    }

}
