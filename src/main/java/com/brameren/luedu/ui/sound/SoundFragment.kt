/*
 * Shows the sound settings screen, with three volume sliders, a playlist and playback buttons, all
 * backed by SoundViewModel. Input flows one way, from sliders and buttons into view-model calls.
 * State flows back through LiveData observers that update the same views. onViewCreated wires the
 * toolbar, then the views, then the observers, and only after that asks the view model to load the
 * stored sound data.
 */
package com.brameren.luedu.ui.sound

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration

import com.brameren.luedu.R
import com.brameren.luedu.databinding.FragmentSoundBinding
import com.brameren.luedu.ui.base.BaseFragment
import com.brameren.luedu.ui.fragment.viewBinding
import com.brameren.luedu.ui.sound.adapter.PlaylistAdapter

import org.koin.androidx.viewmodel.ext.android.viewModel

class SoundFragment : BaseFragment(R.layout.fragment_sound) {

    private val binding by viewBinding(FragmentSoundBinding::bind)
    private val viewModel: SoundViewModel by viewModel()
    
    /**
     * The adapter is created with the fragment rather than the view, so the same adapter is reused
     * when the view is rebuilt. Tapping a row asks the view model to play that song.
     */
    private val adapter = PlaylistAdapter { song ->
        viewModel.playSong(song)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        setupToolbar()
        setupViews()
        setupLiveData()
    }

    private fun setupToolbar() {
        binding.actionBack.setOnClickListener {
            playUiEffect()
            findNavController().popBackStack()
        }
    }

    private fun setupViews() {
        // The fromUser check stops values pushed in by the observers below from being sent back to
        // the view model as a new change, so only the user's drags update it.
        binding.effectsVolumeSlider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) viewModel.updateEffectsVolume(value)
        }
        
        binding.narrationVolumeSlider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) viewModel.updateNarrationVolume(value)
        }
        
        binding.musicVolumeSlider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) viewModel.updateMusicVolume(value)
        }

        binding.listView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        binding.listView.adapter = adapter

        binding.shuffleSongsBtn.setOnClickListener { viewModel.toggleShuffleMode() }
        binding.previousSongBtn.setOnClickListener { viewModel.playPreviousSong() }
        binding.nextSongBtn.setOnClickListener { viewModel.playNextSong() }
        binding.repeatSongBtn.setOnClickListener { viewModel.toggleRepeatMode() }
        binding.playPauseBtn.setOnClickListener { viewModel.togglePlayPause() }
    }

    private fun setupLiveData() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are attached again on the next onViewCreated.
        viewModel.effectsVolume.observe(viewLifecycleOwner) { binding.effectsVolumeSlider.value = it }
        viewModel.narrationVolume.observe(viewLifecycleOwner) { binding.narrationVolumeSlider.value = it }
        viewModel.musicVolume.observe(viewLifecycleOwner) { binding.musicVolumeSlider.value = it }
        viewModel.playlistItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
        
        viewModel.songState.observe(viewLifecycleOwner) { state ->
            updateSongState(state.shuffleMode, state.repeatMode, state.isPlaying)
        }

        // This runs on every view creation after all observers are attached, so the volumes reload
        // whenever the view is rebuilt.
        viewModel.loadSoundData()
    }

    private fun updateSongState(shuffleMode: Boolean, repeatMode: Boolean, isPlaying: Boolean) {
        // An active mode shows at full opacity and an inactive one at half, so shuffle off gives
        // 0.5.
        binding.shuffleSongsBtn.alpha = if (shuffleMode) 1.0f else 0.5f
        binding.repeatSongBtn.alpha = if (repeatMode) 1.0f else 0.5f
        
        // The button shows the action it takes: pause while playing, play while paused.
        if (isPlaying) {
            binding.playPauseBtn.setImageResource(R.drawable.ic_baseline_pause_circle_filled_24)
        } else {
            binding.playPauseBtn.setImageResource(R.drawable.ic_baseline_play_circle_filled_24)
        }
    }
}
