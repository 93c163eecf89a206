#!/usr/bin/python3
"""Makes data/files/templates/story.zip, the template archive every template of data/catalog.json
points its video_zip at. The app unzips it into Render/<title>/ and reads the template from
Render/<title>/<title>/, so the archive holds one copy of the template under each catalog title:

  <title>/data.json             the Lottie animation (secrets.previewFile): 180x320, 25 fps, 2 s;
                                one image asset (image_0, images/img_0.png), a text layer
                                ("Happy Day", font DejaVuSans), a coloured background
  <title>/config.json           the template's settings (secrets.configFile): "elements" (the
                                asset slots, secrets.configElements) and "texts" (the text-layer
                                keys, secrets.textConfig)
  <title>/images/img_0.png      the placeholder picture of the image slot
  <title>/fonts/DejaVuSans.ttf  DejaVu Sans from /usr/share/fonts, cut down to the text's letters
  <title>/audio.mp3             a 2 s 440 Hz tone

Needs ffmpeg and Debian's python3-fonttools. Run again after adding a title to the catalog.
"""
import io
import json
import os
import struct
import subprocess
import tempfile
import zipfile
import zlib

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = os.path.join(HERE, 'data')
TEXT = 'Happy Day'
FONT = 'DejaVuSans'
W, H, FPS, FRAMES = 180, 320, 25, 50


def transform(position, anchor, scale=None):
    return {
        'o': {'a': 0, 'k': 100},
        'r': {'a': 0, 'k': 0},
        'p': {'a': 0, 'k': position + [0]},
        'a': {'a': 0, 'k': anchor + [0]},
        's': scale or {'a': 0, 'k': [100, 100, 100]},
    }


def animation():
    pulse = {'a': 1, 'k': [
        {'t': 0, 's': [90, 90, 100], 'i': {'x': [0.5], 'y': [1]}, 'o': {'x': [0.5], 'y': [0]}},
        {'t': FRAMES // 2, 's': [100, 100, 100], 'i': {'x': [0.5], 'y': [1]}, 'o': {'x': [0.5], 'y': [0]}},
        {'t': FRAMES, 's': [90, 90, 100]}]}
    layer = {'ddd': 0, 'sr': 1, 'ao': 0, 'ip': 0, 'op': FRAMES, 'st': 0, 'bm': 0}
    text = dict(layer, ind=1, ty=5, nm='title', ks=transform([W / 2, 270], [0, 0]), t={
        'd': {'k': [{'s': {'s': 22, 'f': FONT, 't': TEXT, 'j': 2, 'tr': 0, 'lh': 26, 'ls': 0,
                           'fc': [1, 1, 1]}, 't': 0}]},
        'p': {}, 'm': {'g': 1, 'a': {'a': 0, 'k': [0, 0]}}, 'a': []})
    photo = dict(layer, ind=2, ty=2, nm='photo', refId='image_0',
                 ks=transform([W / 2, 130], [80, 80], pulse))
    background = dict(layer, ind=3, ty=1, nm='background', sc='#3f51b5', sw=W, sh=H,
                      ks=transform([W / 2, H / 2], [W / 2, H / 2]))
    return {
        'v': '5.7.4', 'fr': FPS, 'ip': 0, 'op': FRAMES, 'w': W, 'h': H, 'nm': 'story', 'ddd': 0,
        'assets': [{'id': 'image_0', 'w': 160, 'h': 160, 'u': 'images/', 'p': 'img_0.png', 'e': 0}],
        'fonts': {'list': [{'fName': FONT, 'fFamily': FONT, 'fStyle': 'Book', 'ascent': 75}]},
        'layers': [text, photo, background],
        'markers': [],
    }


def config():
    return {'elements': [{'key': 'image_0', 'editable': 1}], 'texts': [TEXT]}


def picture(size=160, radius=32, rgb=(0xff, 0xc1, 0x07)):
    """A placeholder PNG: an amber rounded square on a transparent ground."""
    def inside(x, y):
        dx = max(0, abs(x - (size - 1) / 2) - (size / 2 - radius))
        dy = max(0, abs(y - (size - 1) / 2) - (size / 2 - radius))
        return dx * dx + dy * dy <= radius * radius
    rows = b''.join(b'\0' + b''.join(bytes(rgb + ((255,) if inside(x, y) else (0,))) for x in range(size))
                    for y in range(size))
    chunk = lambda kind, data: (struct.pack('>I', len(data)) + kind + data
                                + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b''))


def files(tmp):
    font = os.path.join(tmp, FONT + '.ttf')
    subprocess.run(['/usr/bin/python3', '-m', 'fontTools.subset', '/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf',
                    '--text=' + TEXT, '--no-hinting', '--output-file=' + font], check=True)
    audio = os.path.join(tmp, 'audio.mp3')
    subprocess.run(['ffmpeg', '-v', 'error', '-y', '-f', 'lavfi', '-i', 'sine=frequency=440:duration=2',
                    '-ac', '1', '-ar', '8000', '-b:a', '8k', '-map_metadata', '-1', '-fflags', '+bitexact',
                    audio], check=True)
    read = lambda path: open(path, 'rb').read()
    return [
        ('data.json', json.dumps(animation(), separators=(',', ':')).encode()),
        ('config.json', json.dumps(config(), separators=(',', ':')).encode()),
        ('images/img_0.png', picture()),
        ('fonts/' + FONT + '.ttf', read(font)),
        ('audio.mp3', read(audio)),
    ]


def main():
    catalog = json.load(open(os.path.join(DATA, 'catalog.json')))
    titles = sorted({t['title'] for t in catalog['templates']})
    with tempfile.TemporaryDirectory() as tmp:
        contents = files(tmp)
    out = io.BytesIO()
    with zipfile.ZipFile(out, 'w', zipfile.ZIP_DEFLATED, compresslevel=9) as archive:
        for title in titles:
            for name, data in contents:
                archive.writestr(zipfile.ZipInfo(title + '/' + name, (2026, 1, 1, 0, 0, 0)), data,
                                 zipfile.ZIP_DEFLATED)
    target = os.path.join(DATA, 'files', 'templates', 'story.zip')
    os.makedirs(os.path.dirname(target), exist_ok=True)
    with open(target, 'wb') as f:
        f.write(out.getvalue())
    print(target, len(out.getvalue()), 'bytes,', len(titles), 'titles')


if __name__ == '__main__':
    main()
